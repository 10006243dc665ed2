#!/usr/bin/env python3
"""Generates src/main/res for the first commit's R references.
usage: (cd <worktree> && mvn -B -o -q generate-sources) && python3 gen.py <worktree>
  reads <worktree>/src/main/java (all of it, excluded files too), the AARs' R.txt under target/android/aar (names the
  libraries define are not redefined) and excluded-sources.txt (nav argument types only for classes the build
  compiles); rewrites <worktree>/src/main/res. Rerun it when binding classes, Args classes or view classes come in.
Kept outside the repository; only its output is committed."""
import os, re, sys, json, glob, collections, shutil, hashlib, zlib, struct
from xml.sax.saxutils import escape

WT = sys.argv[1] if len(sys.argv) > 1 else '/work/wt-res'
SRC = os.path.join(WT, 'src/main/java')
RES = os.path.join(WT, 'src/main/res')
APP = 'ru.melrivel.app2'

# ---------------------------------------------------------------- sources
files = {}
for root, ds, fs in os.walk(SRC):
    ds.sort()
    for f in sorted(fs):
        if f.endswith(('.kt', '.java')):
            p = os.path.join(root, f)
            files[os.path.relpath(p, SRC)] = open(p, encoding='utf-8', errors='replace').read()

def humanize(n):
    t = re.sub(r'([a-z0-9])([A-Z])', r'\1 \2', n).replace('_', ' ').strip()
    return (t[:1].upper() + t[1:]) if t else n

# ---------------------------------------------------------------- numeric resource ids in the code
# Decompiled code holds resource ids as numbers (0x7fTTEEEE). They keep their values: values/public.xml pins each
# to a named resource of the type its TT names, and the code is then read as if it named them (R.type.name).
NUM_TYPES = {0x03: 'array', 0x06: 'color', 0x07: 'dimen', 0x08: 'drawable', 0x09: 'font', 0x0a: 'id',
             0x0d: 'layout', 0x0f: 'menu', 0x12: 'plurals', 0x13: 'raw', 0x14: 'string', 0x15: 'style'}
# 0x04 is attr: aapt v1 puts attr first (0x01) and can't keep those values
GENERIC = {'id', 'resId', 'res', 'it', 'view', 'v', 'result', 'value', 'layout', 'layoutRes', 'layoutId', 'icon',
           'iconRes', 'titleRes', 'text', 'textRes', 'color', 'colorRes', 'viewId', 'destinationId', 'actionId',
           'themeRes', 'theme', 'style', 'menuRes', 'stringRes', 'messageRes', 'drawable', 'drawableRes', 'x', 'i',
           'resource', 'resourceId', 'childView', 'missingId', 'name', 'resourceName', 'root', 'rootView', 'title'}
num_names = {}     # value -> name
num_claim = {}     # (type, name) -> value
num_unpinned = collections.Counter()
def _claim(v, t, name):
    if v in num_names:
        return
    if (t, name) in num_claim and num_claim[(t, name)] != v:
        name = f'{name}_{v:08x}'
    num_names[v] = name
    num_claim[(t, name)] = v
NUMRX = re.compile(r'(?<![\w.])(21\d{8})(?![\w.])')
def _snake(n):
    return re.sub(r'(?<!^)([A-Z])', r'_\1', n).lower()
# first the names the code gives: R-like classes, then the views that lookups assign
for p, s in files.items():
    for m in re.finditer(r'int\s+(\w+)\s*=\s*(21\d{8})\s*;', s):
        v = int(m.group(2)); t = (v >> 16) & 0xff
        if v >> 24 == 0x7f and t in NUM_TYPES and re.search(r'(^|/)R(\$\w+)?\.java$', p):
            _claim(v, NUM_TYPES[t], m.group(1))
for p, s in files.items():
    for m in re.finditer(r'(?:(?:val|var)\s+(\w+)\s*(?::\s*[\w.?<>]+)?|([A-Z][\w.<>]*)\s+(\w+))\s*=\s*(?:\(\s*[\w.]+\s*\)\s*)?[\w.()!?]*?(?:X_2\.A|findViewById|requireViewById|findChildViewById)\s*(?:<[\w.?]+>)?\s*\(\s*(21\d{8})\b', s):
        name = m.group(1) or m.group(3)
        v = int(m.group(4))
        if v >> 24 == 0x7f and (v >> 16) & 0xff == 0x0a and name not in GENERIC:
            _claim(v, 'id', name)
    for m in re.finditer(r'(?:fun\s+getLayout\(\)\s*(?::\s*Int)?\s*=|getLayout\(\)\s*\{\s*return|layoutRes\s*(?::\s*Int)?\s*=|layout\s*(?::\s*Int)?\s*=)\s*(21\d{8})\b', s):
        v = int(m.group(1))
        if v >> 24 == 0x7f and (v >> 16) & 0xff == 0x0d:
            cls = os.path.basename(p).split('.')[0]
            _claim(v, 'layout', _snake(cls))
for p, s in files.items():
    for m in NUMRX.finditer(s):
        v = int(m.group(1)); t = (v >> 16) & 0xff
        if v >> 24 != 0x7f:
            continue
        if t not in NUM_TYPES:
            num_unpinned[t] += 1
            continue
        _claim(v, NUM_TYPES[t], f'{NUM_TYPES[t]}_{v:08x}')
num_ctx = collections.defaultdict(str)   # value -> the code lines around its uses
num_hint = {}
for p, s in files.items():
    for m in NUMRX.finditer(s):
        v = int(m.group(1))
        if v in num_names:
            ls = s.rfind('\n', 0, m.start()) + 1
            le = s.find('\n', m.end())
            line = s[ls:le]
            num_ctx[v] += line + '\n'
            if v not in num_hint:
                hm = re.search(r'(\w+)\s*(?::\s*\w+\??)?\s*=\s*[^=]*$', line[:m.start() - ls])
                h = hm.group(1) if hm and hm.group(1) not in GENERIC and not hm.group(1)[0].isupper() else ''
                num_hint[v] = humanize(os.path.basename(p).split('.')[0]) + (': ' + humanize(re.sub(r'Res$', '', h)).lower() if h else '')
for p in list(files):
    s = files[p]
    if not NUMRX.search(s) or re.search(r'(^|/)R(\$\w+)?\.java$', p):
        continue
    def _sub(m):
        v = int(m.group(1))
        if v in num_names:
            return f'R.{NUM_TYPES[(v >> 16) & 0xff]}.{num_names[v]}'
        return m.group(0)
    files[p] = NUMRX.sub(_sub, s)
for (t, n), v in num_claim.items():
    pass

TYPES = 'layout|id|string|drawable|dimen|color|style|styleable|plurals|menu|attr|array|raw|navigation|anim|bool|font|integer|xml|animator|mipmap|interpolator|transition|fraction'
REF = re.compile(r'(?<![\w.])((?:[a-z]\w*\.)*R|I18nR|LocalizationR)\.(' + TYPES + r')\.(\w+)')
refs = collections.defaultdict(set)
file_refs = collections.defaultdict(list)
for p, s in files.items():
    if 'import com.chuckerteam.chucker.R' in s:
        continue  # that file reads the Chucker library's own R
    for m in REF.finditer(s):
        q = m.group(1)
        if q not in ('R', 'I18nR', 'LocalizationR') and not q.startswith((APP, 'app.')):
            continue
        refs[m.group(2)].add(m.group(3))
        file_refs[p].append((m.group(2), m.group(3), m.start(), m.end()))

for (t, n) in num_claim:
    refs[t].add(n)

# resources the AARs define (the app's R carries them; the code's references to them link as they are)
libres = set()
for rt in glob.glob(os.path.join(WT, 'target/android/aar/*/R.txt')):
    for l in open(rt):
        a = l.split()
        if len(a) >= 3:
            libres.add((a[1], a[2]))
lib_attrs = {n for t, n in libres if t == 'attr'}
if not libres:
    sys.exit('gen.py: no target/android/aar/*/R.txt: run mvn -B -o -q generate-sources in the worktree first')

# ---------------------------------------------------------------- classes
def pkg_of(s):
    m = re.search(r'^\s*package\s+([\w.]+)', s, re.M)
    return m.group(1) if m else ''

classes = {}   # simple name -> list of (fqn, path)
supers = {}    # fqn -> super simple/fqn name
for p, s in files.items():
    pk = pkg_of(s)
    base = os.path.basename(p).split('.')[0]
    for m in re.finditer(r'^([ \t]*)(?:(?:public|private|internal|open|abstract|final|sealed|data|inner|protected|static|enum)\s+)*(?:class|object|interface)\s+(\w+)([^{\n]*)', s, re.M):
        name = m.group(2)
        if m.group(1) and name != base:
            name = base + '$' + name   # nested class: binary name
        fq = pk + '.' + name if pk else name
        m = type('M', (), {'group': lambda self, i, _m=m, _n=name: {1: _m.group(2), 2: _m.group(3)}[i]})()
        classes.setdefault(m.group(1), []).append((fq, p))
        rest = m.group(2)
        sm = re.search(r'(?:extends\s+([\w.]+)|\)\s*:\s*([\w.]+)\s*\(|^\s*:\s*([\w.]+)\s*\()', rest)
        if not sm:
            sm = re.search(r':\s*([\w.]+)\s*\(', rest)
        if sm:
            supers[fq] = next(g for g in sm.groups() if g)

def imports_of(s):
    d = {}
    for m in re.finditer(r'^\s*import\s+([\w.]+)(?:\s+as\s+(\w+))?\s*;?\s*$', s, re.M):
        fq = m.group(1)
        d[m.group(2) or fq.rsplit('.', 1)[-1]] = fq
    return d

WIDGETS = set('''TextView ImageView Button EditText ProgressBar CheckBox RadioButton RadioGroup Switch Space
LinearLayout FrameLayout RelativeLayout ScrollView HorizontalScrollView ImageButton WebView Spinner SeekBar RatingBar
ToggleButton AutoCompleteTextView ViewFlipper ViewSwitcher TextSwitcher ImageSwitcher GridLayout TableLayout TableRow
ListView GridView NumberPicker DatePicker TimePicker CalendarView VideoView SearchView ViewAnimator CheckedTextView
MultiAutoCompleteTextView Chronometer QuickContactBadge TextClock'''.split())
VIEWS = {'View', 'ViewStub', 'SurfaceView', 'TextureView', 'ViewGroup'}

def resolve(simple, s, pk):
    """FQN (or bare android name) for a type name used in a source file."""
    simple = simple.strip().rstrip('?')
    simple = re.sub(r'<.*', '', simple)
    if '.' in simple and simple[0].islower():
        return simple
    imp = imports_of(s)
    if simple in imp:
        return imp[simple]
    if simple in WIDGETS or simple in VIEWS:
        return simple
    for fq, p in classes.get(simple, []):
        if fq.rsplit('.', 1)[0] == pk:
            return fq
    if classes.get(simple):
        return classes[simple][0][0]
    return simple

def tag_for(fq):
    """Layout tag for a FQN: android.widget/view classes go bare."""
    if fq.startswith('android.widget.') or fq.startswith('android.view.') or fq.startswith('android.webkit.'):
        b = fq.rsplit('.', 1)[-1]
        if fq.startswith('android.webkit.'):
            return fq
        return b
    return fq

ANDROID_SUPER = {
    'TextView', 'ImageView', 'Button', 'EditText', 'ProgressBar', 'CheckBox', 'RadioButton', 'View', 'Space',
    'LinearLayout', 'FrameLayout', 'RelativeLayout', 'ScrollView', 'HorizontalScrollView', 'ViewGroup', 'CardView',
    'MaterialCardView', 'ConstraintLayout', 'CoordinatorLayout', 'RecyclerView', 'AppCompatTextView', 'AppCompatImageView',
    'AppCompatButton', 'MaterialButton', 'AppCompatEditText', 'TextInputLayout', 'TextInputEditText', 'MaterialTextView',
    'NestedScrollView', 'Toolbar', 'MaterialToolbar', 'AppBarLayout', 'ChipGroup', 'Chip', 'SwitchCompat', 'WebView',
    'AppCompatCheckBox', 'MaterialCheckBox', 'ImageButton', 'ShapeableImageView', 'ComposeView', 'AbstractComposeView',
    'SwipeRefreshLayout', 'ViewPager', 'ViewPager2', 'TabLayout', 'BottomNavigationView', 'AppCompatRadioButton',
    'RadioGroup', 'SeekBar', 'Slider', 'RangeSlider', 'AppCompatSeekBar', 'AppCompatImageButton', 'FloatingActionButton',
    'ExtendedFloatingActionButton', 'MotionLayout', 'FlexboxLayout', 'SearchView', 'AppCompatAutoCompleteTextView',
    'MaterialAutoCompleteTextView', 'AutoCompleteTextView', 'CollapsingToolbarLayout', 'BottomAppBar', 'RatingBar',
    'AppCompatRatingBar', 'MaterialRadioButton', 'SwitchMaterial', 'MaterialSwitch', 'CircularProgressIndicator',
    'LinearProgressIndicator', 'Spinner', 'AppCompatSpinner', 'GridLayout', 'TableLayout', 'MapView'}

def base_kind(fq, depth=0):
    """The nearest known android/androidx/material class name of a (project) view class."""
    b = fq.rsplit('.', 1)[-1]
    if b in ANDROID_SUPER and (not fq.startswith(APP) or depth > 0):
        return b
    if depth > 8:
        return b
    sup = supers.get(fq)
    if not sup:
        return b if b in ANDROID_SUPER else None
    s = files[[p for f2, p in classes.get(b, []) if f2 == fq][0]] if classes.get(b) else ''
    sfq = resolve(sup, s, fq.rsplit('.', 1)[0]) if s else sup
    return base_kind(sfq, depth + 1)

LEAF = {'TextView', 'ImageView', 'Button', 'EditText', 'ProgressBar', 'CheckBox', 'RadioButton', 'View', 'Space',
        'AppCompatTextView', 'AppCompatImageView', 'AppCompatButton', 'MaterialButton', 'AppCompatEditText',
        'TextInputEditText', 'MaterialTextView', 'SwitchCompat', 'AppCompatCheckBox', 'MaterialCheckBox', 'ImageButton',
        'ShapeableImageView', 'RecyclerView', 'WebView', 'ViewPager2', 'ViewPager', 'AppCompatRadioButton', 'SeekBar',
        'Slider', 'RangeSlider', 'AppCompatSeekBar', 'AppCompatImageButton', 'FloatingActionButton', 'Chip',
        'ExtendedFloatingActionButton', 'SearchView', 'AppCompatAutoCompleteTextView', 'MaterialAutoCompleteTextView',
        'AutoCompleteTextView', 'RatingBar', 'AppCompatRatingBar', 'MaterialRadioButton', 'SwitchMaterial',
        'MaterialSwitch', 'CircularProgressIndicator', 'LinearProgressIndicator', 'Spinner', 'AppCompatSpinner',
        'ComposeView', 'AbstractComposeView', 'BottomNavigationView', 'TabLayout', 'ViewStub', 'Guideline', 'Group',
        'Barrier', 'FragmentContainerView', 'MapView', 'SurfaceView', 'TextureView'}
SINGLE_CHILD = {'ScrollView', 'NestedScrollView', 'HorizontalScrollView', 'SwipeRefreshLayout'}

def snake_to_camel(n):
    parts = n.split('_')
    return parts[0] + ''.join(x[:1].upper() + x[1:] for x in parts[1:])

# ---------------------------------------------------------------- bindings
class Layout:
    def __init__(self, name):
        self.name = name
        self.root = None          # fqn/tag of the root
        self.root_id = None
        self.merge = False
        self.views = collections.OrderedDict()   # id -> type (fqn) or ('include', layout)
        self.has_binding = False
        self.roots = []

layouts = {}
def L(name):
    if name not in layouts:
        layouts[name] = Layout(name)
    return layouts[name]

binding_layout = {}   # binding simple name -> layout name
bind_files = [p for p in files if re.search(r'(^|/)databinding/\w+Binding\.java$', p)]
# also other ViewBinding implementations (e.g. app/ui/layouts/*Binding.java) that inflate a named layout
for p, s in files.items():
    if p.endswith('Binding.java') and p not in bind_files and 'implements ViewBinding' in s and re.search(r'R\.layout\.\w+', s):
        bind_files.append(p)
for p in bind_files:
    s = files[p]
    m = re.search(r'inflate\(\s*[\w.]*R\.layout\.(\w+)', s)
    if not m:
        continue
    binding_layout[os.path.basename(p)[:-5]] = m.group(1)

def better(a, b):
    """Of two view types bound to one id, the one that satisfies both (the subclass), if known."""
    if a == b or b is None:
        return a
    if a is None:
        return b
    if isinstance(a, tuple) or isinstance(b, tuple):
        return a if isinstance(a, tuple) else b
    ba, bb = a.rsplit('.', 1)[-1], b.rsplit('.', 1)[-1]
    if ba in ('View', 'ViewGroup'):
        return b
    if bb in ('View', 'ViewGroup'):
        return a
    if base_kind(a) == bb or ba.endswith(bb):
        return a
    if base_kind(b) == ba or bb.endswith(ba):
        return b
    return a

for p in bind_files:
    s = files[p]
    m = re.search(r'inflate\(\s*[\w.]*R\.layout\.(\w+)', s)
    if not m:
        continue
    lay = L(m.group(1))
    lay.has_binding = True
    pk = pkg_of(s)
    rm = re.search(r'public\s+final\s+([\w.]+)\s+rootView\s*;', s) or re.search(r'public\s+([\w.]+)\s+getRoot\(\)', s)
    rt = resolve(rm.group(1), s, pk) if rm else 'FrameLayout'
    if re.search(r'inflate\(\s*[\w.]*R\.layout\.\w+\s*,\s*parent\s*\)', s) and 'attachToParent' not in s:
        lay.merge = True
    lay.roots.append((rt, p))
    lay.root = better(lay.root, rt) if lay.root else rt
    bm = re.search(r'static\s+\w+\s+bind\s*\(', s)
    body = s[bm.start():] if bm else s
    # the root itself as a named view
    for rm2 in re.finditer(r'([\w.]+)\s+(\w+)\s*=\s*\(\s*[\w.]+\s*\)\s*rootView\s*;', body):
        var = rm2.group(2)
        lay.root_id = var
        if var in refs['id'] or snake_to_camel(var) in refs['id']:
            lay.root_votes = getattr(lay, 'root_votes', []) + [rt]
        lay.root = better(lay.root, resolve(rm2.group(1), s, pk))
    cur = None
    events = []
    for em in re.finditer(r'\bid\s*=\s*[\w.]*?\.(\w+)\s*;|([\w.]+(?:<[^>]*>)?)\s+(\w+)\s*=\s*(?:\(\s*([\w.]+)\s*\)\s*)?[\w.]*(?:findChildViewById|findViewById|X_2\.A|requireViewById)\s*\(([^;]*?)\)\s*;|(\w+Binding)\s+(\w+)\s*=\s*(\w+Binding)\.bind\(\s*(\w+)\s*\)', body):
        if em.group(1):
            cur = em.group(1)
        elif em.group(3):
            args = em.group(5)
            im = re.search(r'R\.\w+\.(\w+)|\.(\w+)\s*$', args)
            rid = None
            im2 = re.search(r'(?:[\w.]*R\.id|ResourceIds)\.(\w+)', args)
            if im2:
                rid = im2.group(1)
            elif re.search(r'\bid\b', args):
                rid = cur
            if not rid:
                continue
            t = em.group(4) or em.group(2)
            events.append(('view', rid, resolve(t, s, pk), em.group(3)))
        else:
            events.append(('bind', em.group(9), em.group(8)))
    var2id = {}
    for e in events:
        if e[0] == 'view':
            var2id[e[3]] = e[1]
    for e in events:
        if e[0] == 'view':
            old = lay.views.get(e[1])
            lay.views[e[1]] = better(old, e[2])
            if old is not None and not isinstance(old, tuple) and old != e[2] and lay.views[e[1]] == old and base_kind(old) != e[2].rsplit('.', 1)[-1] \
                    and not old.rsplit('.', 1)[-1].endswith(e[2].rsplit('.', 1)[-1]) and e[2].rsplit('.', 1)[-1] not in ('View', 'ViewGroup'):
                print('view type conflict:', lay.name, e[1], old, e[2], p, file=sys.stderr)
        else:
            rid = var2id.get(e[1])
            if rid:
                bn = e[2]
                ln = binding_layout.get(bn) or re.sub(r'(?<!^)([A-Z])', r'_\1', bn[:-len('Binding')]).lower()
                lay.views[rid] = ('include', ln)

# decompiled binding classes outside databinding/ that only hold fields (no inflate/bind): root and views from the fields
for p, s in files.items():
    b = os.path.basename(p)
    if not b.endswith('Binding.java') or p in bind_files or not re.search(r'implements\s+[\w.]*(ViewBinding|a_2)\b', s):
        continue
    cls = b[:-5]
    lname = re.sub(r'(?<!^)([A-Z])', r'_\1', cls[:-len('Binding')]).lower()
    m = re.search(r'inflate\(\s*[\w.]*R\.layout\.(\w+)', s)
    if m:
        lname = m.group(1)
    if lname not in refs['layout'] or layouts.get(lname) and layouts[lname].has_binding:
        continue
    lay = L(lname)
    pk = pkg_of(s)
    rootf = None
    gm = re.search(r'getRoot\(\)\s*\{\s*return\s+(\w+)\s*;', s)
    if gm:
        rootf = gm.group(1)
    for fm in re.finditer(r'public\s+final\s+([\w.]+)\s+(\w+)\s*;', s):
        t, n = resolve(fm.group(1), s, pk), fm.group(2)
        if n == rootf or n == 'rootView':
            lay.root = better(lay.root, t)
            lay.root_field = n
            continue
        if t.endswith('Binding'):
            continue
        lay.views[n] = better(lay.views.get(n), t)
        refs['id'].add(n)
    lay.fields_only = True

conflicts = []
_uses = collections.Counter()
for p2, s2 in files.items():
    if '/databinding/' in p2:
        continue
    for m in re.finditer(r'import\s+([\w.]+Binding)\b', s2):
        _uses[m.group(1)] += 1
def binding_used(p):
    fq = pkg_of(files[p]) + '.' + os.path.basename(p)[:-5]
    return _uses[fq] > 0
def compatible(a, b):
    return better(a, b) in (a, b) and (base_kind(a) == base_kind(b) or a.rsplit('.', 1)[-1] in ('View', 'ViewGroup') or b.rsplit('.', 1)[-1] in ('View', 'ViewGroup')
        or (base_kind(better(a, b)) or '').endswith(((base_kind(a) if better(a, b) == b else base_kind(b)) or '~')))
for lay in layouts.values():
    rts = {r for r, p in lay.roots}
    if len(rts) > 1:
        votes = getattr(lay, 'root_votes', [])
        used = [r for r, p in lay.roots if binding_used(p)]
        pick = used[0] if used else (votes[0] if votes else lay.roots[0][0])
        cur = pick
        bad = []
        for r, p in lay.roots:
            if r == pick:
                continue
            if better(cur, r) == r and (r.rsplit('.', 1)[-1].endswith(cur.rsplit('.', 1)[-1]) or base_kind(r) == cur.rsplit('.', 1)[-1]):
                cur = r
            elif not (better(cur, r) == cur and (cur.rsplit('.', 1)[-1].endswith(r.rsplit('.', 1)[-1]) or base_kind(cur) == r.rsplit('.', 1)[-1] or r.rsplit('.', 1)[-1] in ('View', 'ViewGroup'))):
                bad.append((r, p))
        lay.root = cur
        if bad:
            conflicts.append((lay.name, cur, bad))
for c in conflicts:
    print('root conflict:', c, file=sys.stderr)

# ---------------------------------------------------------------- other layouts: ids the code looks up
LOOKUP = re.compile(r'(findViewById|requireViewById|findChildViewById|X_2\.A|findViewWithTag|findFragmentById|ContainerId)')
navhost_ids = set()
for p, s2 in files.items():
    for m in re.finditer(r'findFragmentById\(\s*[\w.]*R\.id\.(\w+)\s*\)[\s\S]{0,80}?NavHostFragment|findNavController\(\s*(?:[\w@]+\s*,\s*)?[\w.]*R\.id\.(\w+)|navControllerContainerId[^=\n]*\n?\s*(?:get\(\)\s*)?=\s*[\w.]*R\.id\.(\w+)', s2):
        navhost_ids.add(next(g for g in m.groups() if g))
def infer_type(s, a, b, pk):
    """Type of the view looked up by the R.id reference at s[a:b], or None; second value: is it a lookup."""
    ls = s.rfind('\n', 0, a) + 1
    le = s.find('\n', b)
    le = len(s) if le < 0 else le
    line = s[ls:le]
    pre = s[max(ls, a - 160):a]
    post = s[b:le]
    is_lookup = bool(LOOKUP.search(pre[-60:]))
    if re.search(r'(findFragmentById\(|ContainerId[^=\n]*\n?\s*(?:get\(\)\s*)?=)\s*$', s[max(0, a - 160):a]):
        return 'androidx.fragment.app.FragmentContainerView', True
    m = re.search(r'<\s*([\w.]+)\??\s*>\s*\(\s*$', pre)
    if m:
        return resolve(m.group(1), s, pk), True
    m = re.search(r'\(\s*([A-Z][\w.]*)\s*\)\s*[\w.()!?]*(?:findViewById|requireViewById|findChildViewById|X_2\.A)\s*\(\s*$', pre)
    if m:
        return resolve(m.group(1), s, pk), True
    m = re.match(r'[^;\n]*?\)\s*as\??\s*([A-Z][\w.]*)', post)
    if m and is_lookup:
        return resolve(m.group(1), s, pk), True
    m = re.search(r'(?:val|var)\s+\w+\s*:\s*([A-Z][\w.]*)\??\s*=\s*[^=]*$', pre)
    if m and is_lookup:
        return resolve(m.group(1), s, pk), True
    m = re.search(r'(?:^|[\s(])([A-Z][\w.]*)\s+\w+\s*=\s*[\w.()]*(?:findViewById|requireViewById)\s*\(\s*$', pre)
    if m and is_lookup and m.group(1) not in ('View', 'final'):
        return resolve(m.group(1), s, pk), True
    return None, is_lookup

PREFIX_TYPES = [
    (r'^(til|text_input_layout|textInputLayout)', 'com.google.android.material.textfield.TextInputLayout'),
    (r'^(tv|txt|text|title|label|subtitle|description)', 'TextView'),
    (r'^(iv|img|image|icon|avatar|logo)', 'ImageView'),
    (r'^(btn|button)', 'Button'),
    (r'^(et|edit|input)', 'EditText'),
    (r'^(rv|recycler|list)', 'androidx.recyclerview.widget.RecyclerView'),
    (r'^(cb|check)', 'CheckBox'),
    (r'^(rb|radio_button)', 'RadioButton'),
    (r'^(rg|radio_group|radioGroup)', 'RadioGroup'),
    (r'^(sw|switch)', 'androidx.appcompat.widget.SwitchCompat'),
    (r'^(pb|progress|loading|loader)', 'ProgressBar'),
    (r'^(toolbar)', 'androidx.appcompat.widget.Toolbar'),
    (r'^(chip_group|chipGroup|cg)', 'com.google.android.material.chip.ChipGroup'),
    (r'^(chip)', 'com.google.android.material.chip.Chip'),
    (r'^(ll|linear)', 'LinearLayout'),
    (r'^(fl|frame|container|layout)', 'FrameLayout'),
    (r'^(cl|constraint)', 'androidx.constraintlayout.widget.ConstraintLayout'),
    (r'^(sv|scroll)', 'androidx.core.widget.NestedScrollView'),
    (r'^(vp|view_pager|viewPager|pager)', 'androidx.viewpager2.widget.ViewPager2'),
    (r'^(tabs|tab_layout|tabLayout)', 'com.google.android.material.tabs.TabLayout'),
    (r'^(swipe|srl)', 'androidx.swiperefreshlayout.widget.SwipeRefreshLayout'),
    (r'^(web)', 'android.webkit.WebView'),
]
def guess_type(name):
    for rx, t in PREFIX_TYPES:
        if re.match(rx, name, re.I):
            return t
    return 'View'

file_layouts = collections.defaultdict(list)
for p, lst in file_refs.items():
    for t, n, a, b in lst:
        if t == 'layout' and n not in file_layouts[p]:
            file_layouts[p].append(n)
for p, s in files.items():
    for m in re.finditer(r'kotlinx\.android\.synthetic\.main\.(\w+)', s):
        if m.group(1) not in file_layouts[p]:
            file_layouts[p].append(m.group(1))

lookups = collections.defaultdict(dict)   # layout -> id -> type
id_types = {}                              # id -> type seen anywhere
for p, lst in file_refs.items():
    s = files[p]
    pk = pkg_of(s)
    lays = [l for l in file_layouts.get(p, [])]
    if p in bind_files:
        continue
    for t, n, a, b in lst:
        if t != 'id':
            continue
        ty, look = infer_type(s, a, b, pk)
        if not look and not ty:
            continue
        ty = ty or guess_type(n)
        id_types[n] = better(id_types.get(n), ty)
        for l in lays:
            lookups[l][n] = better(lookups[l].get(n), ty)

# kotlin synthetic: view names used in the files that import a layout's synthetic properties
all_ids = set(refs['id'])
for lay in layouts.values():
    all_ids.update(k for k in lay.views)
for p, s in files.items():
    syn = re.findall(r'kotlinx\.android\.synthetic\.main\.(\w+)(?:\.view)?\.\*', s)
    if not syn:
        continue
    declared = set(re.findall(r'\b(?:val|var|fun|class|object)\s+(\w+)', s)) | set(re.findall(r'(\w+)\s*:', s))
    body = re.sub(r'^import .*$', '', s, flags=re.M)
    body = re.sub(r'//.*|/\*.*?\*/', '', body, flags=re.S)
    body = re.sub(r'"(?:\\.|[^"\\])*"', '""', body)
    names = collections.OrderedDict()
    for m in re.finditer(r'(?<![\w.])((?:itemView|view|containerView|rootView|this|it)\.)?([a-z][a-z0-9]*(?:_[a-z0-9]+)+|[a-z]\w*)\s*(\.|=[^=]|\?\.)', body):
        n = m.group(2)
        if n in declared:
            continue
        if '_' in n or n in all_ids:
            rest = body[m.end(2):m.end(2) + 60]
            ty = None
            if re.match(r'\??\.(isChecked|setChecked|setOnCheckedChangeListener)', rest):
                ty = 'CheckBox'
            elif re.match(r'\??\.(adapter|layoutManager|addItemDecoration)', rest):
                ty = 'androidx.recyclerview.widget.RecyclerView'
            elif re.match(r'\??\.(setImage|load)', rest):
                ty = 'ImageView'
            elif re.match(r'\??\.(text\b|setText|hint|setTextColor|addTextChangedListener)', rest):
                ty = 'TextView'
            names[n] = better(names.get(n), ty)
    for l in syn:
        for n, ty in names.items():
            ty = ty or guess_type(n)
            lookups[l][n] = better(lookups[l].get(n), ty)
            refs['id'].add(n)

# activities on HostActivity (BaseVMActivity): HostActivity takes its NavController from the NavHostFragment nav_host
for p, s2 in files.items():
    if re.search(r'class\s+\w+\s*(?:<[^>]*>)?\s*(?:\([^)]*\))?\s*:\s*(?:BaseVMActivity|HostActivity)\b', s2):
        m = re.search(r'layoutId[^=\n]*\n?\s*(?:get\(\)\s*)?=\s*[\w.]*R\.layout\.(\w+)', s2)
        if m and 'nav_host' in refs['id']:
            lookups[m.group(1)]['nav_host'] = 'androidx.fragment.app.FragmentContainerView'
            navhost_ids.add('nav_host')
# binding classes the code uses that the tree lacks: their layouts hold the views the code reads through them
declared_bindings = set()
for p2, s2 in files.items():
    for m in re.finditer(r'(?:class|interface)\s+([A-Z]\w*Binding)\b', s2):
        declared_bindings.add(m.group(1))
VIEW_MEMBERS = {'root', 'getRoot', 'javaClass', 'let', 'apply', 'also', 'run', 'hashCode', 'toString', 'equals'}
for p2, s2 in files.items():
    used = set(re.findall(r'\b([A-Z]\w*Binding)\b', s2)) - {'ViewBinding', 'ViewDataBinding'}
    for b in sorted(used):
        lname = re.sub(r'(?<!^)([A-Z])', r'_\1', b[:-len('Binding')]).lower()
        lname = binding_layout.get(b, lname)
        if lname not in refs['layout'] or (lname in layouts and layouts[lname].has_binding):
            continue
        vars_ = set()
        for m in re.finditer(r'(?:val|var)\s+(\w+)\s*(?::\s*' + b + r'\??)?\s*=\s*(?:\(?\s*\w+\s+as\??\s+' + b + r'\b|' + b + r'\.(?:bind|inflate)\b|[^\n]*\bas\??\s+' + b + r'\b)', s2):
            vars_.add(m.group(1))
        for m in re.finditer(r'(\w+)\s*:\s*' + b + r'\??\b', s2):
            vars_.add(m.group(1))
        for m in re.finditer(r'(?:val|var)\s+(\w+)\s*(?::\s*' + b + r'\??)?\s*by\s+[\w.]+\s*(?:\(\s*' + b + r'::|\{\s*' + b + r'\.)', s2):
            vars_.add(m.group(1))
        if re.search(r'<[^<>]*\b' + b + r'\b[^<>]*>', s2):
            vars_.update({'binding', 'viewBinding', '_binding', 'vb'})
        pats = [r'\(\s*\w+\s+as\??\s+' + b + r'\s*\)\s*\??\.\s*(\w+)', b + r'\.(?:bind|inflate)\([^)]*\)\s*\??\.\s*(\w+)']
        pats += [r'(?<![\w.])' + re.escape(v) + r'!?!?\??\.\s*(\w+)' for v in sorted(vars_)]
        props = collections.OrderedDict()
        # with(binding) { tvTitle.text = ... }: view-like names used bare inside the block
        for v in sorted(vars_):
            for wm in re.finditer(r'with\s*\(\s*' + re.escape(v) + r'\s*\)\s*\{', s2):
                depth, i = 0, wm.end() - 1
                while i < len(s2):
                    if s2[i] == '{': depth += 1
                    elif s2[i] == '}':
                        depth -= 1
                        if depth == 0: break
                    i += 1
                block = s2[wm.end():i]
                local = set(re.findall(r'\b(?:val|var|fun)\s+(\w+)', block)) | set(re.findall(r'[{(,]\s*(\w+)\s*(?:->|:)', block))
                for m in re.finditer(r'(?<![\w.])([a-z]\w*)\s*(?:!!)?\??\.(?=\s*\w)', block):
                    n = m.group(1)
                    if n in local or n in VIEW_MEMBERS or n in ('it', 'this', 'context', 'view', 'viewModel', 'requireContext', 'resources', 'binding', 'state', 'item', 'data', 'model', 'args', 'navArgs'):
                        continue
                    if re.match(r'(tv|iv|btn|et|til|rv|cb|rb|sw|pb|ab|chip|cg|ll|fl|cl|sv|vp|fab|toolbar|title|subtitle|text|image|icon|button|recycler|input|check|radio|switch|divider|loader|progress|appBar|scroll|container|tab|bottom|layout|header|footer|banner|card|group|list)', n) \
                            or re.search(r'(View|Button|Layout|Text|Image|Container|Toolbar|Group|Bar|Input|Field|Title|Icon|Label|List|Recycler|Switch|Check|Chip|Card|Banner|Header|Divider)$', n) or n in refs['id']:
                        rest = block[m.end(1):m.end(1) + 60]
                        ty = None
                        if re.match(r'\??\.(isChecked|setChecked|setOnCheckedChangeListener|toggle)', rest):
                            ty = 'CheckBox'
                        elif re.match(r'\??\.(adapter|layoutManager|addItemDecoration)', rest):
                            ty = 'androidx.recyclerview.widget.RecyclerView'
                        elif re.match(r'\??\.(text\b|setText|hint|setTextColor)', rest):
                            ty = 'TextView'
                        props[n] = better(props.get(n), ty)
        for rx in pats:
            for m in re.finditer(rx, s2):
                prop = m.group(1)
                if prop in VIEW_MEMBERS or prop[0].isupper() or prop in ('bind', 'inflate'):
                    continue
                rest = s2[m.end(1):m.end(1) + 60]
                ty = None
                if re.match(r'\??\.(isChecked|setChecked|setOnCheckedChangeListener|toggle)', rest):
                    ty = 'CheckBox'
                elif re.match(r'\??\.(adapter|layoutManager|addItemDecoration)', rest):
                    ty = 'androidx.recyclerview.widget.RecyclerView'
                elif re.match(r'\??\.(setImage|load)', rest):
                    ty = 'ImageView'
                elif re.match(r'\??\.(text\b|setText|hint|setTextColor|addTextChangedListener|setTextAppearance)', rest):
                    ty = 'TextView'
                props[prop] = better(props.get(prop), ty)
        for prop, ty in props.items():
            snake = re.sub(r'(?<!^)([A-Z])', r'_\1', prop).lower()
            vid = snake if snake in refs['id'] and prop not in refs['id'] else prop
            lookups[lname][vid] = better(lookups[lname].get(vid), ty or guess_type(prop))
            refs['id'].add(vid)

# layouts whose binding class is of another version while a built screen looks its views up (the legacy
# ui.screen.vacancy VacancyFragment in fragment_vacancy): they hold both
LOOKUPS_WITH_BINDING = {'fragment_vacancy'}
for l, d in lookups.items():
    lay = L(l)
    if lay.has_binding and l not in LOOKUPS_WITH_BINDING:
        continue
    for n, ty in d.items():
        if n == getattr(lay, 'root_field', None):
            continue
        lay.views[n] = better(lay.views.get(n), ty)
for n in refs['layout']:
    L(n)
for lay in list(layouts.values()):
    for v in lay.views.values():
        if isinstance(v, tuple):
            L(v[1])

json.dump({'layouts': len(layouts)}, open('/tmp/gen_stats.json', 'w'))

# root types the code casts inflated layouts to (non-binding layouts)
for p, lst in file_refs.items():
    s = files[p]
    pk = pkg_of(s)
    for t, n, a, b in lst:
        if t != 'layout' or layouts[n].has_binding:
            continue
        pre = s[max(0, a - 120):a]
        post = s[b:b + 120]
        m = re.search(r'\(\s*([A-Z]\w*)\s*\)\s*[\w.()]*inflate\(\s*$', pre) or re.match(r'[^;\n]*?\)\s*as\??\s*([A-Z]\w*)', post) \
            if re.search(r'inflate\(\s*$', pre) else None
        if m and m.group(1) not in ('View', 'ViewGroup'):
            layouts[n].root = better(layouts[n].root, resolve(m.group(1), s, pk))

# ---------------------------------------------------------------- writing helpers
def write(rel, text):
    path = os.path.join(RES, rel)
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write(text)

NS = 'xmlns:android="http://schemas.android.com/apk/res/android" xmlns:app="http://schemas.android.com/apk/res-auto"'
def kind(t):
    if isinstance(t, tuple):
        return 'include'
    return base_kind(t) or t.rsplit('.', 1)[-1]

def view_xml(vid, t, parent_kind, prev_id, ind, children=()):
    if isinstance(t, tuple):
        return f'{ind}<include layout="@layout/{t[1]}" android:id="@+id/{vid}" android:layout_width="match_parent" android:layout_height="wrap_content"{constraints(parent_kind, prev_id)} />\n'
    k = kind(t)
    tag = tag_for(t)
    if k == 'FragmentContainerView' and tag == 'FragmentContainerView':
        tag = 'androidx.fragment.app.FragmentContainerView'
    attrs = [f'android:id="@+id/{vid}"'] if vid else []
    h = 'wrap_content'
    if k in ('RecyclerView', 'FragmentContainerView', 'ViewPager2', 'ViewPager', 'WebView', 'MapView', 'ComposeView', 'NestedScrollView', 'ScrollView', 'SwipeRefreshLayout'):
        h = 'match_parent' if parent_kind not in ('LinearLayout', 'ConstraintLayout') else 'wrap_content'
    w = 'match_parent'
    if k in ('Guideline',):
        attrs += ['android:orientation="horizontal"', 'app:layout_constraintGuide_begin="0dp"']
        w = h = 'wrap_content'
    if k in ('FragmentContainerView', 'ViewPager2', 'ViewPager', 'RecyclerView', 'WebView') and parent_kind == 'LinearLayout':
        h = '0dp'
        attrs.append('android:layout_weight="1"')
    attrs += [f'android:layout_width="{w}"', f'android:layout_height="{h}"']
    if k == 'FragmentContainerView' and vid and (vid in navhost_ids or re.search(r'nav|Nav|host|Host', vid)):
        attrs += ['android:name="androidx.navigation.fragment.NavHostFragment"', 'app:defaultNavHost="true"']
    if k in ('TextView', 'AppCompatTextView', 'MaterialTextView', 'Button', 'AppCompatButton', 'MaterialButton', 'CheckBox',
             'AppCompatCheckBox', 'MaterialCheckBox', 'RadioButton', 'AppCompatRadioButton', 'MaterialRadioButton', 'Chip',
             'SwitchCompat', 'SwitchMaterial', 'ExtendedFloatingActionButton') and vid:
        attrs.append('android:minHeight="24dp"')
    if k in ('ImageView', 'AppCompatImageView', 'ShapeableImageView', 'ImageButton', 'AppCompatImageButton') and vid:
        attrs += ['android:minWidth="24dp"', 'android:minHeight="24dp"']
    if k == 'LinearLayout' or k == 'RadioGroup':
        attrs.append('android:orientation="vertical"')
    if k == 'View' and vid and 'divider' in vid.lower():
        attrs[-1] = 'android:layout_height="1dp"'
        attrs.append('android:background="#1F000000"')
    attrs_s = ' '.join(attrs) + constraints(parent_kind, prev_id)
    if not children:
        return f'{ind}<{tag} {attrs_s} />\n'
    inner = emit_children(children, k, ind + '    ')
    return f'{ind}<{tag} {attrs_s}>\n{inner}{ind}</{tag}>\n'

def constraints(parent_kind, prev_id):
    if parent_kind == 'ConstraintLayout':
        top = f'@id/{prev_id}' if prev_id else 'parent'
        side = 'Bottom' if prev_id else 'Top'
        return f' app:layout_constraintTop_to{side}Of="{top}" app:layout_constraintStart_toStartOf="parent" app:layout_constraintEnd_toEndOf="parent"'
    if parent_kind == 'RelativeLayout' and prev_id:
        return f' android:layout_below="@id/{prev_id}"'
    return ''

def emit_children(children, parent_kind, ind):
    out = ''
    prev = None
    for vid, t, sub in children:
        out += view_xml(vid, t, parent_kind, prev, ind, sub)
        if vid:
            prev = vid
    return out

def nest(views):
    """Puts edit texts into their input layouts, radio buttons into a radio group, chips into a chip group."""
    items = [[vid, t, []] for vid, t in views.items()]
    kinds = {vid: kind(t) for vid, t in views.items()}
    def stem(v):
        return re.sub(r'^(til|et|input|edit|text_input_layout|textInputLayout|tiet|etv)_?', '', v, flags=re.I).lower().replace('_', '')
    tils = [it for it in items if kinds[it[0]] == 'TextInputLayout']
    edits = [it for it in items if kinds[it[0]] in ('TextInputEditText', 'EditText', 'AppCompatEditText', 'AutoCompleteTextView', 'MaterialAutoCompleteTextView', 'AppCompatAutoCompleteTextView')]
    moved = set()
    for til in tils:
        for e in edits:
            if e[0] not in moved and stem(e[0]) == stem(til[0]):
                til[2].append(e); moved.add(e[0]); break
        if not til[2]:
            til[2].append([None, 'com.google.android.material.textfield.TextInputEditText', []])
    for grp_kind, member in (('RadioGroup', ('RadioButton', 'AppCompatRadioButton', 'MaterialRadioButton')), ('ChipGroup', ('Chip',))):
        grps = [it for it in items if kinds[it[0]] == grp_kind]
        if grps:
            for it in items:
                if kinds[it[0]] in member and it[0] not in moved:
                    grps[0][2].append(it); moved.add(it[0])
    rest = [it for it in items if it[0] not in moved]
    def order(it):
        k = kinds.get(it[0]) or kind(it[1])
        if k in ('AppBarLayout', 'Toolbar', 'MaterialToolbar', 'CollapsingToolbarLayout'):
            return 0
        if k in ('FloatingActionButton', 'ExtendedFloatingActionButton', 'BottomNavigationView', 'BottomAppBar'):
            return 2
        return 1
    return sorted(rest, key=order)

def layout_xml(lay):
    views = lay.views
    if lay.root_id and lay.root_id in views:
        views = collections.OrderedDict((k, v) for k, v in views.items() if k != lay.root_id)
    children = nest(views)
    root = lay.root
    if root is None:
        root = 'LinearLayout' if children else 'FrameLayout'
    rk = kind(root)
    if lay.merge:
        return f'<?xml version="1.0" encoding="utf-8"?>\n<merge {NS}>\n{emit_children(children, "LinearLayout", "    ")}</merge>\n'
    tag = tag_for(root)
    attrs = [NS]
    rid = lay.root_id if lay.root_id and lay.root_id in refs['id'] else None
    if rid:
        attrs.append(f'android:id="@+id/{rid}"')
    h = 'match_parent' if re.match(r'(activity|fragment|dialog|bottom_sheet|screen|captcha|mailru)', lay.name) or re.search(r'(fragment|dialog|activity|screen)$', lay.name) else 'wrap_content'
    attrs += ['android:layout_width="match_parent"', f'android:layout_height="{h}"']
    if rk in ('LinearLayout', 'RadioGroup'):
        attrs.append('android:orientation="vertical"')
    if rk in ('TextView', 'AppCompatTextView', 'MaterialTextView') :
        attrs.append('android:minHeight="24dp"')
    if rk in ('ImageView', 'AppCompatImageView', 'ShapeableImageView'):
        attrs += ['android:minWidth="24dp"', 'android:minHeight="24dp"']
    head = f'<?xml version="1.0" encoding="utf-8"?>\n<{tag} ' + '\n    '.join(attrs)
    if not children:
        return head + ' />\n'
    if rk in SINGLE_CHILD and len(children) > 1:
        children = [[None, 'LinearLayout', children]]
    if rk in LEAF and rk not in ('FragmentContainerView',):
        # the root can hold no children: a plain frame holds the bound views (bind casts the root)
        pass
    return head + '>\n' + emit_children(children, rk, '    ') + f'</{tag}>\n'

if os.path.isdir(RES):
    shutil.rmtree(RES)
for name, lay in sorted(layouts.items()):
    if ('layout', name) in libres and not lay.has_binding:
        continue
    write(f'layout/{name}.xml', layout_xml(lay))

# ---------------------------------------------------------------- values


def split_args(s, start):
    """Top-level arguments of the call whose '(' is at s[start]; None if unbalanced."""
    depth, i, cur, out = 0, start, '', []
    q = None
    while i < len(s):
        c = s[i]
        if q:
            cur += c
            if c == '\\':
                cur += s[i + 1]; i += 2; continue
            if c == q:
                q = None
        elif c in '"\'':
            q = c; cur += c
        elif c in '([{':
            depth += 1
            if depth > 1: cur += c
        elif c in ')]}':
            depth -= 1
            if depth == 0:
                out.append(cur.strip()); return out
            cur += c
        elif c == ',' and depth == 1:
            out.append(cur.strip()); cur = ''
        else:
            cur += c
        i += 1
    return None

FMT_CALLS = {'getString', 'stringResource', 'resolveString', 'getFormattedString', 'format', 'getQuantityString', 'pluralStringResource', 'quantityStringResource', 'getQuantityText'}
nargs = collections.defaultdict(int)   # (type,name) -> max format args
arg_is_int = collections.defaultdict(bool)
for p, lst in file_refs.items():
    s = files[p]
    for t, n, a, b in lst:
        if t not in ('string', 'plurals'):
            continue
        m = re.search(r'(\w+)\s*\(\s*$', s[max(0, a - 80):a])
        if not m or m.group(1) not in FMT_CALLS:
            continue
        args = split_args(s, s.rfind('(', 0, a))
        if not args:
            continue
        rest = args[1:]
        if t == 'plurals':
            qty = rest[0] if rest else None
            rest = rest[1:]
            if rest and rest[0] == qty:
                arg_is_int[(t, n)] = True
        if any(x.startswith('*') or x.startswith('...') for x in rest):
            continue
        rest = [x for x in rest if x]
        nargs[(t, n)] = max(nargs[(t, n)], len(rest))

def fmt_text(t, n):
    k = nargs.get((t, n), 0)
    base = humanize(n)
    v = num_claim.get((t, n))
    if v is not None and v in num_hint and n.startswith(t):
        base = num_hint[v]
    if not k:
        return base
    spec = 'd' if arg_is_int.get((t, n)) else 's'
    return base + ': ' + ' '.join(f'%{i}${spec if i == 1 else "s"}' for i in range(1, k + 1))

def xml_text(s):
    s = escape(s).replace("'", "\\'").replace('"', '\\"')
    if s.startswith('@') or s.startswith('?'):
        s = '\\' + s
    return s

vals = collections.defaultdict(list)   # file -> lines
def need(t, n):
    return n in refs.get(t, ()) and (t, n) not in libres

vals['strings'].append('    <string name="app_name">Melrivel</string>')
for n in sorted(refs['string']):
    if n == 'app_name' or not need('string', n):
        continue
    txt = fmt_text('string', n)
    fa = ' formatted="false"' if '%' in txt and not nargs.get(('string', n)) else ''
    vals['strings'].append(f'    <string name="{n}"{fa}>{xml_text(txt)}</string>')
for n in sorted(refs['plurals']):
    if not need('plurals', n):
        continue
    txt = fmt_text('plurals', n)
    vals['plurals'].append(f'    <plurals name="{n}">')
    for q in ('one', 'few', 'many', 'other'):
        vals['plurals'].append(f'        <item quantity="{q}">{xml_text(txt)}</item>')
    vals['plurals'].append('    </plurals>')

MONTHS = ['Январь', 'Февраль', 'Март', 'Апрель', 'Май', 'Июнь', 'Июль', 'Август', 'Сентябрь', 'Октябрь', 'Ноябрь', 'Декабрь']
MONTHS_GEN = ['января', 'февраля', 'марта', 'апреля', 'мая', 'июня', 'июля', 'августа', 'сентября', 'октября', 'ноября', 'декабря']
MONTHS_SHORT = ['янв', 'фев', 'мар', 'апр', 'мая', 'июн', 'июл', 'авг', 'сен', 'окт', 'ноя', 'дек']
MONTH_STEMS = ['январ', 'феврал', 'март', 'апрел', 'мая', 'июн', 'июл', 'август', 'сентябр', 'октябр', 'ноябр', 'декабр']
ARRAYS = {
    'monthsRu': MONTHS, 'defaultMonth': MONTHS, 'monthsGenitiveRu': MONTHS_GEN, 'monthP': MONTH_STEMS,
    'months_short': MONTHS_SHORT, 'month_forms': MONTHS_GEN, 'snippet_months': MONTHS_SHORT,
    'complain_reasons': ['Spam', 'Fraud', 'Discrimination', 'Outdated vacancy', 'Other'],
    'decline_response_reasons': ['Not interested any more', 'Found another job', 'Salary does not fit', 'Other'],
    'apply_update_features': ['Faster search', 'New filters', 'Fixes and improvements'],
    'fragment_autoresponse_hidden_fields': ['Phone', 'Email', 'Photo'],
}
for n in sorted(refs['array']):
    if not need('array', n):
        continue
    items = ARRAYS.get(n) or [humanize(n) + f' {i}' for i in range(1, 4)]
    vals['arrays'].append(f'    <string-array name="{n}">')
    vals['arrays'] += [f'        <item>{xml_text(x)}</item>' for x in items]
    vals['arrays'].append('    </string-array>')

NAMED_COLORS = [('transparent', '#00000000'), ('white', '#FFFFFF'), ('black', '#212121'), ('red', '#E53935'),
                ('error', '#D32F2F'), ('green', '#43A047'), ('success', '#388E3C'), ('blue', '#1E88E5'),
                ('primary', '#1565C0'), ('accent', '#FF6F00'), ('orange', '#FB8C00'), ('yellow', '#FDD835'),
                ('gray', '#9E9E9E'), ('grey', '#9E9E9E'), ('light', '#E0E0E0'), ('dark', '#424242'),
                ('purple', '#8E24AA'), ('violet', '#7E57C2'), ('pink', '#EC407A'), ('divider', '#1F000000'),
                ('shadow', '#33000000'), ('overlay', '#80000000'), ('background', '#F5F5F5'), ('bg', '#F5F5F5'),
                ('text', '#212121'), ('disabled', '#BDBDBD'), ('link', '#1E88E5')]
def color_for(n):
    low = n.lower()
    for k, v in NAMED_COLORS:
        if k in low:
            return v
    h = int(hashlib.md5(n.encode()).hexdigest()[:6], 16)
    r, g, b = (h >> 16) & 0xFF, (h >> 8) & 0xFF, h & 0xFF
    # keep placeholder colours mid-dark so that white text on them stays readable
    r, g, b = 40 + r % 150, 40 + g % 150, 40 + b % 150
    return f'#{r:02X}{g:02X}{b:02X}'
for n in sorted(refs['color']):
    if need('color', n):
        vals['colors'].append(f'    <color name="{n}">{color_for(n)}</color>')

def dimen_for(n):
    low = n.lower()
    m = re.search(r'(\d+)(?:_?(dp|sp|px))?$', n)
    unit = 'sp' if re.search(r'text|font|size_t|_sp', low) and 'icon' not in low and 'image' not in low else 'dp'
    if m:
        v = int(m.group(1))
        if v <= 400:
            return f'{v}{m.group(2) or unit}'
    table = [('very_small', 4), ('extra_small', 4), ('tiny', 2), ('small_medium', 12), ('small', 8), ('medium_big', 20),
             ('medium', 16), ('big', 24), ('large', 24), ('huge', 32), ('xs', 4), ('_s', 8), ('_m', 16), ('_l', 24),
             ('_xl', 32), ('icon', 24), ('corner', 8), ('radius', 8), ('elevation', 4), ('divider', 1), ('stroke', 1)]
    if unit == 'sp':
        return '14sp'
    for k, v in table:
        if k in low:
            return f'{v}dp'
    return '8dp'
for n in sorted(refs['dimen']):
    if need('dimen', n):
        vals['dimens'].append(f'    <dimen name="{n}">{dimen_for(n)}</dimen>')
for n in sorted(refs['bool']):
    if need('bool', n):
        vals['bools'].append(f'    <bool name="{n}">false</bool>')

# styles
def style_parent(n):
    low = n.lower()
    v = num_claim.get(('style', n))
    if v is not None:
        ctx = num_ctx.get(v, '')
        if re.search(r'BottomSheet', ctx):
            return 'Theme.MaterialComponents.DayNight.BottomSheetDialog'
        if re.search(r'setStyle|Dialog', ctx):
            return 'Theme.MaterialComponents.DayNight.Dialog'
        if re.search(r'TextAppearance', ctx):
            return 'TextAppearance.MaterialComponents.Caption'
        return None
    if 'bottomsheet' in low.replace('_', '') or 'bottom_sheet' in low:
        if low.startswith(('appbottomsheet', 'no_height')) and 'theme' not in low and 'dialog' not in low:
            return 'Widget.MaterialComponents.BottomSheet.Modal'
        return 'Theme.MaterialComponents.DayNight.BottomSheetDialog'
    if 'dialog' in low:
        return 'Theme.MaterialComponents.DayNight.Dialog'
    if 'theme' in low:
        return 'Theme.MaterialComponents.DayNight.NoActionBar'
    if 'textappearance' in low or 'sectionheader' in low or low.startswith(('text_', 'bannerinfosubtitle')):
        return 'TextAppearance.MaterialComponents.Body1'
    if 'button' in low:
        return 'Widget.MaterialComponents.Button'
    return None
vals['styles'].append('    <style name="AppTheme" parent="Theme.MaterialComponents.DayNight.NoActionBar" />')
for n in sorted(refs['style']):
    if n == 'AppTheme' or not need('style', n):
        continue
    par = style_parent(n)
    items = []
    low = n.lower()
    if par and par.startswith('TextAppearance'):
        if 'red' in low:
            items.append('<item name="android:textColor">#D32F2F</item>')
        elif 'gray' in low or 'small' in low:
            items.append('<item name="android:textColor">#757575</item>')
        if 'medium' in low:
            items.append('<item name="android:textStyle">bold</item>')
    if par and par.startswith('Theme.MaterialComponents.DayNight.BottomSheetDialog') and 'transparent' in low:
        items.append('<item name="android:windowBackground">@android:color/transparent</item>')
    pa = f' parent="{par}"' if par else ' parent=""'
    if items:
        vals['styles'].append(f'    <style name="{n}"{pa}>\n        ' + '\n        '.join(items) + '\n    </style>')
    else:
        vals['styles'].append(f'    <style name="{n}"{pa} />')

# attrs and styleables
def attr_format(n, getter=None):
    g = (getter or '').lower()
    low = n.lower()
    if g:
        if 'string' in g or 'text' in g: return 'string|reference'
        if 'color' in g: return 'color|reference'
        if 'dimension' in g or 'layoutdimension' in g: return 'dimension|reference'
        if 'drawable' in g: return 'reference|color'
        if 'resourceid' in g: return 'reference'
        if 'boolean' in g: return 'boolean|reference'
        if 'int' in g: return 'integer|reference'
        if 'float' in g: return 'float|reference'
    if 'appearance' in low or low.endswith('style') or low == 'colors': return 'reference'
    if 'color' in low: return 'color|reference'
    if re.search(r'width|height|margin|radius|spacing|size|padding', low): return 'dimension|reference'
    if re.search(r'lines|max|min|count|step$|^step|index', low): return 'integer|reference'
    if re.search(r'checked|enabled|^is|^show', low): return 'boolean|reference'
    if re.search(r'text|title|hint|label', low): return 'string|reference'
    return 'reference'

declared_attrs = {}
for n in sorted(refs['attr']):
    if not need('attr', n):
        continue
    declared_attrs[n] = 'boolean' if (n.startswith(('ab_', 'state_'))) else 'reference'

styleables = collections.OrderedDict()
for n in sorted(refs['styleable']):
    if ('styleable', n) in libres:
        continue
    if '_' in n:
        sty, a = n.split('_', 1)
        if sty in refs['styleable'] or ('styleable', sty) not in libres:
            styleables.setdefault(sty, collections.OrderedDict())[a] = None
    else:
        styleables.setdefault(n, collections.OrderedDict())
# styleables read by index (decompiled views): attrs named after what the code stores, in index order
for p, lst in file_refs.items():
    s = files[p]
    for t, n, a, b in lst:
        if t != 'styleable' or '_' in n or n not in styleables:
            continue
        seg = s[b:b + 2500]
        found = {}
        for m in re.finditer(r'(?:(\w+)\s*=\s*)?(?:\w+\.)?(get\w+)\(\s*(\d+)\s*[,)]', seg):
            idx = int(m.group(3))
            hint = m.group(1)
            if not hint:
                hm = re.search(r'(\w+)\s*=\s*[^\n=]*$', seg[:m.start()].split('\n')[-1])
                hint = hm.group(1) if hm else None
            found.setdefault(idx, (m.group(2), hint))
        if found:
            d = styleables[n]
            if any(v is not None for v in d.values()):
                continue
            d.clear()
            pre = n[:1].lower() + n[1:]
            for i in range(max(found) + 1):
                g, hint = found.get(i, (None, None))
                hint = (hint[:1].upper() + hint[1:]) if hint and hint not in ('it', 'this', 'val', 'var') else 'Unused'
                d[f'{pre}{i:02d}{hint}'] = g
attr_lines = []
for n, f in declared_attrs.items():
    attr_lines.append(f'    <attr name="{n}" format="{f}" />')
ACTION_BUTTON_STATES = None
for p, s in files.items():
    if p.endswith('components/resources/view/ActionButton.kt'):
        m = re.search(r'enum class StyleState\s*\{([^}]*)\}', s)
        if m:
            ACTION_BUTTON_STATES = [x.strip() for x in m.group(1).split(',') if x.strip()]
seen_attr = set(declared_attrs)
for sty, d in styleables.items():
    attr_lines.append(f'    <declare-styleable name="{sty}">')
    for a, g in d.items():
        if a in lib_attrs or a in seen_attr:
            attr_lines.append(f'        <attr name="{a}" />')
        elif sty == 'ActionButton' and a == 'styleState' and ACTION_BUTTON_STATES:
            attr_lines.append(f'        <attr name="{a}">')
            for i, e in enumerate(ACTION_BUTTON_STATES):
                attr_lines.append(f'            <enum name="{snake_to_camel(e.lower())}" value="{i}" />')
            attr_lines.append('        </attr>')
        else:
            attr_lines.append(f'        <attr name="{a}" format="{attr_format(a, g)}" />')
        seen_attr.add(a)
    attr_lines.append('    </declare-styleable>')
vals['attrs'] = attr_lines

# ids: every id the code names (layouts, menus and graphs create theirs too; aapt merges them)
for n in sorted(refs['id']):
    if ('id', n) not in libres or ('id', n) in num_claim:
        vals['ids'].append(f'    <item name="{n}" type="id" />')

for (t, n), v in sorted(num_claim.items(), key=lambda x: x[1]):
    vals['public'].append(f'    <public type="{t}" name="{n}" id="0x{v:08x}" />')
for k, lines in vals.items():
    if lines:
        write(f'values/{k}.xml', '<?xml version="1.0" encoding="utf-8"?>\n<resources xmlns:tools="http://schemas.android.com/tools">\n' + '\n'.join(lines) + '\n</resources>\n')

# Firebase's values, which the google-services Gradle plugin writes from google-services.json (this build has no
# Gradle): placeholder ids in the formats Firebase checks, so that FirebaseApp starts; they name no Firebase project.
key = 'AIzaSy' + '0' * 33
write('values/google_services.xml', f'''<?xml version="1.0" encoding="utf-8"?>
<resources>
    <string name="google_app_id" translatable="false">1:000000000000:android:0000000000000000</string>
    <string name="gcm_defaultSenderId" translatable="false">000000000000</string>
    <string name="google_api_key" translatable="false">{key}</string>
    <string name="google_crash_reporting_api_key" translatable="false">{key}</string>
    <string name="project_id" translatable="false">melrivel-app2-placeholder</string>
    <string name="google_storage_bucket" translatable="false">melrivel-app2-placeholder.appspot.com</string>
</resources>
''')
# Crashlytics' Gradle plugin writes a build id (mapping file id); without that plugin Crashlytics is told not to
# require one instead of failing at start.
write('values/crashlytics.xml', '''<?xml version="1.0" encoding="utf-8"?>
<resources>
    <bool name="com.crashlytics.RequireBuildId">false</bool>
</resources>
''')

# ---------------------------------------------------------------- menus
for n in sorted(refs['menu']):
    if not need('menu', n):
        continue
    items = []
    for p, lst in file_refs.items():
        if not any(t == 'menu' and m == n for t, m, a, b in lst):
            continue
        s = files[p]
        blocks = []
        for wm in re.finditer(r'when\s*\(\s*[\w.?]*[iI]temId\s*\)\s*\{|switch\s*\(\s*[\w.]*getItemId\(\)\s*\)\s*\{', s):
            depth, i = 0, wm.end() - 1
            while i < len(s):
                if s[i] == '{': depth += 1
                elif s[i] == '}':
                    depth -= 1
                    if depth == 0: break
                i += 1
            blocks.append((wm.start(), i))
        for t, m, a, b in lst:
            if t != 'id':
                continue
            ls = s.rfind('\n', 0, a) + 1
            le = s.find('\n', b)
            line = s[ls:le]
            if any(x <= a <= y for x, y in blocks) or re.search(r'itemId|ItemId|findItem|MenuItem|case\s', line):
                if m not in items:
                    items.append(m)
    body = ''.join(f'    <item android:id="@+id/{i}" android:title="{xml_text(humanize(i))}" app:showAsAction="ifRoom" />\n' for i in items)
    write(f'menu/{n}.xml', f'<?xml version="1.0" encoding="utf-8"?>\n<menu {NS}>\n{body}</menu>\n')

# ---------------------------------------------------------------- drawables
def png(path, rgb, size=24):
    raw = b''.join(b'\x00' + bytes(rgb) * size for _ in range(size))
    def chunk(t, d):
        c = struct.pack('>I', len(d)) + t + d
        return c + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    data = b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 2, 0, 0, 0)) + \
        chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b'')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'wb').write(data)

bitmap_drawables, vector_drawables = set(), set()
for p, lst in file_refs.items():
    s = files[p]
    for t, n, a, b in lst:
        if t != 'drawable':
            continue
        pre = s[max(0, a - 80):a]
        if re.search(r'painterResource|vectorResource|ImageVector', pre):
            vector_drawables.add(n)
        if re.search(r'Bitmap|bitmap|decodeResource|fromResource', pre):
            bitmap_drawables.add(n)
def drawable_color(n):
    low = n.lower()
    for k, v in NAMED_COLORS:
        if k in low and k not in ('text', 'bg', 'background', 'light'):
            return v
    return color_for(n)
for n in sorted(refs['drawable']):
    if not need('drawable', n):
        continue
    c = drawable_color(n)
    low = n.lower()
    if n in bitmap_drawables:
        png(os.path.join(RES, f'drawable-nodpi/{n}.png'), [int(c[i:i + 2], 16) for i in (1, 3, 5)] if len(c) == 7 else [128, 128, 128])
        continue
    if n in vector_drawables:
        write(f'drawable/{n}.xml', f'<?xml version="1.0" encoding="utf-8"?>\n<vector xmlns:android="http://schemas.android.com/apk/res/android" android:width="24dp" android:height="24dp" android:viewportWidth="24" android:viewportHeight="24">\n    <path android:fillColor="{c}" android:pathData="M4,4h16v16h-16z" />\n</vector>\n')
        continue
    if re.search(r'selector|state|_btn|button|checkbox|radio|switch|toggle|tab', low):
        write(f'drawable/{n}.xml', f'''<?xml version="1.0" encoding="utf-8"?>
<selector xmlns:android="http://schemas.android.com/apk/res/android">
    <item android:state_enabled="false"><shape android:shape="rectangle"><solid android:color="#BDBDBD" /><corners android:radius="4dp" /><size android:width="24dp" android:height="24dp" /></shape></item>
    <item android:state_pressed="true"><shape android:shape="rectangle"><solid android:color="#0D47A1" /><corners android:radius="4dp" /><size android:width="24dp" android:height="24dp" /></shape></item>
    <item android:state_checked="true"><shape android:shape="rectangle"><solid android:color="#1E88E5" /><corners android:radius="4dp" /><size android:width="24dp" android:height="24dp" /></shape></item>
    <item android:state_selected="true"><shape android:shape="rectangle"><solid android:color="#1E88E5" /><corners android:radius="4dp" /><size android:width="24dp" android:height="24dp" /></shape></item>
    <item><shape android:shape="rectangle"><solid android:color="{c}" /><corners android:radius="4dp" /><size android:width="24dp" android:height="24dp" /></shape></item>
</selector>
''')
        continue
    shape = 'oval' if re.search(r'circle|oval|dot|round_icon|avatar', low) else 'rectangle'
    corners = '\n    <corners android:radius="8dp" />' if shape == 'rectangle' and re.search(r'bg|background|rounded|corner|card', low) else ''
    write(f'drawable/{n}.xml', f'<?xml version="1.0" encoding="utf-8"?>\n<shape xmlns:android="http://schemas.android.com/apk/res/android" android:shape="{shape}">\n    <solid android:color="{c}" />{corners}\n    <size android:width="24dp" android:height="24dp" />\n</shape>\n')

# ---------------------------------------------------------------- navigation
def lc(n):
    return n[:1].lower() + n[1:]
excluded = set()
exf = os.path.join(WT, 'excluded-sources.txt')
if os.path.exists(exf):
    for l in open(exf):
        l = l.split(' #')[0].strip()
        if l.startswith('src/main/java/'):
            excluded.add(l[len('src/main/java/'):])
cls_path = {}
for simple, lst in classes.items():
    for fq, p in lst:
        cls_path[fq] = p

GETTER_TYPES = {'String': 'string', 'Int': 'integer', 'Long': 'long', 'Boolean': 'boolean', 'Float': 'float',
                'IntArray': 'integer[]', 'StringArray': 'string[]', 'LongArray': 'long[]', 'BooleanArray': 'boolean[]',
                'FloatArray': 'float[]'}
def parse_args_class(p):
    s = files[p]
    pk = pkg_of(s)
    out = collections.OrderedDict()
    for m in re.finditer(r'\.(?:get(\w*))\(\s*"(\w+)"', s):
        g, key = m.group(1), m.group(2)
        if key in out:
            continue
        if g in GETTER_TYPES:
            out[key] = GETTER_TYPES[g]
        elif g in ('Parcelable', 'Serializable', '', 'ParcelableArray', 'ParcelableArrayList'):
            seg = s[m.start():m.start() + 400]
            tm = re.search(r'getParcelable\w*<\s*([\w.]+)\s*>|as\??\s*([\w.]+)|([\w.]+)::class\.java|\(\s*([\w.]+)\s*\)\s*bundle|([\w.]+)\.class', seg)
            if not tm:
                seg2 = s[max(0, m.start() - 400):m.start()]
                tm = re.search(r'.*(?:isAssignableFrom\(\s*([\w.]+)(?:::class\.java|\.class))', seg2, re.S)
            if tm:
                t = next(x for x in tm.groups() if x)
                if t in ('Parcelable', 'Serializable', 'Array', 'String', 'Int'):
                    continue
                fq = resolve(t, s, pk)
                arr = g == 'ParcelableArray'
                out[key] = fq + ('[]' if arr else '')
    return out

args_of = {}      # destination class simple name -> (fqn, args)
args_by_fq = {}   # destination class fqn -> args
for p, s in files.items():
    b = os.path.basename(p).rsplit('.', 1)[0]
    if b.endswith('Args') and 'fromBundle' in s:
        dest = b[:-4]
        a = parse_args_class(p)
        args_by_fq[pkg_of(s) + '.' + dest] = a
        if dest in args_of:
            for k, v in a.items():
                args_of[dest][1].setdefault(k, v)
        else:
            args_of[dest] = (pkg_of(s) + '.' + dest, a)

directions = {}   # source simple name -> list of (action id, keys)
for p, s in files.items():
    b = os.path.basename(p).rsplit('.', 1)[0]
    if not b.endswith('Directions'):
        continue
    src = b[:-len('Directions')]
    acts = directions.setdefault(src, [])
    cuts = [m.start() for m in re.finditer(r'\bclass\s+\w+', s)] + [len(s)]
    segs = [s[cuts[i]:cuts[i + 1]] for i in range(len(cuts) - 1)] or [s]
    for seg in segs:
        ids = re.findall(r'(?:[\w.]*R|I18nR)\.id\.(\w+)', seg)
        keys = re.findall(r'put(\w+)\(\s*"(\w+)"', seg)
        for i in ids:
            only = re.search(r'ActionOnlyNavDirections\(\s*[\w.]*R\.id\.' + i + r'\b', seg)
            if any(x[0] == i for x in acts):
                continue
            acts.append((i, [] if only else [k for g, k in keys]))

def find_class(simple):
    lst = classes.get(simple, [])
    if not lst:
        return None
    # a copy the build compiles, then the fuller copy: prefer ru.melrivel.app2.features, then the rest
    lst = sorted(lst, key=lambda x: (cls_path.get(x[0]) in excluded, not x[0].startswith(APP + '.features'), not x[0].startswith(APP), x[0]))
    return lst[0][0]

def dest_kind(fq):
    chain = []
    cur = fq
    for _ in range(10):
        sup = supers.get(cur)
        if not sup:
            break
        chain.append(sup.rsplit('.', 1)[-1])
        p = cls_path.get(cur)
        cur = resolve(sup, files[p], cur.rsplit('.', 1)[0]) if p else sup
    if re.search(r'Activity', fq.rsplit('.', 1)[-1]) or any('Activity' in c for c in chain):
        return 'activity'
    if any(re.search(r'Dialog|BottomSheet', c) for c in chain) or re.search(r'Dialog|BottomSheet|Sheet$', fq.rsplit('.', 1)[-1]):
        return 'dialog'
    return 'fragment'

frag_classes = {}   # lowercase simple -> simple
for simple, lst in classes.items():
    if re.search(r'(Fragment|Activity|Dialog|Sheet)$', simple) and any(not re.search(r'(Directions|Args)\.(kt|java)$', p) and os.path.basename(p).split('.')[0] == simple for fq, p in lst):
        frag_classes[simple.lower()] = simple
id_refs = set(refs['id'])
graph_ids = {n for n in id_refs if re.search(r'(graph|Graph|navigation|Navigation|_nav$|Nav$)', n) and 'container' not in n.lower() and 'host' not in n.lower() and 'bottomNavigationView' != n and not n.lower().startswith('action')}

# The filter screen finishes its host activity when it searches: the results list's filter action opens it in
# SearchFilterActivity, as the search screen's own filter action does, not inside the app's activity
TARGETS = {'action_searchResultFragment_to_searchFilter': ('dest', 'SearchFilterActivity')}

def dest_id(simple):
    cand = lc(simple)
    return cand

def target_of(action, keys):
    """(kind, name) for an action id: ('dest', ClassSimple) or ('graph', id) or None."""
    if action in TARGETS:
        return TARGETS[action]
    tok = None
    m = re.search(r'_to_(\w+)$', action) or re.search(r'(?:^|[a-z0-9])To([A-Z]\w*)$', action) or re.match(r'^to_?(\w+)$', action) \
        or re.match(r'^(?:action_?|open_?|go_?|show_?|navigate_?)(\w+)$', action)
    if m:
        tok = re.sub(r'^(global_?|Global)', '', m.group(1))
    cands = []
    if tok:
        t = lc(snake_to_camel(tok)) if '_' in tok else lc(tok)
        if t in graph_ids:
            return ('graph', t)
        if tok in graph_ids:
            return ('graph', tok)
        if re.search(r'(Graph|_graph|Navigation|_navigation)$', tok):
            return ('graph', tok)
        tl = t.lower()
        if not any(tl + suf in frag_classes for suf in ('', 'fragment', 'activity')):
            tl = re.sub(r'\d+$', '', tl)
        for suf in ('', 'fragment', 'activity', 'dialogfragment', 'dialog', 'bottomsheetdialogfragment', 'bottomsheet', 'bottomsheetdialog'):
            if tl + suf in frag_classes:
                cands.append(frag_classes[tl + suf])
        if not cands:
            cands = [v for k, v in frag_classes.items() if k.startswith(tl) or (len(tl) > 5 and tl in k)]
    if keys:
        ks = set(keys)
        good = [c for c in cands if c in args_of and ks <= set(args_of[c][1])]
        if good:
            return ('dest', good[0])
        if not cands:
            allc = [d for d, (fq, a) in args_of.items() if ks <= set(a) and a]
            if len(allc) >= 1:
                allc.sort(key=lambda d: len(args_of[d][1]))
                return ('dest', allc[0])
    if cands:
        cands.sort(key=lambda c: (c not in args_of and c not in directions, len(c)))
        return ('dest', cands[0])
    return None

# navigate(<numeric id>, bundle) in the decompiled coordinators: the id becomes a global action whose destination
# is the screen whose Args the call builds, or whose Args hold the keys the bundle gets
numeric_actions = collections.OrderedDict()
for p, s2 in files.items():
    for m in re.finditer(r'navigate\w*\(\s*(?:\w+\s*,\s*)?[\w.]*R\.id\.(id_7f0a[0-9a-f]{4})\b', s2):
        aid = m.group(1)
        fstart = max(s2.rfind('fun ', 0, m.start()), s2.rfind('void ', 0, m.start()), s2.rfind('navigate', 0, m.start() - 1), s2.rfind('->', 0, m.start()), 0)
        line_end = s2.find('\n', m.end())
        ctx = s2[fstart:line_end if line_end > 0 else len(s2)]
        am = re.search(r'\b([A-Z]\w*)Args\s*\(', ctx[ctx.rfind('\n', 0, len(ctx) - (line_end - m.end() if line_end > 0 else 0)) - 200:] if False else s2[m.start():line_end])
        t = None
        if am and am.group(1) in args_of:
            t = ('dest', am.group(1))
        else:
            keys = re.findall(r'put\w+\(\s*"(\w+)"', ctx) + re.findall(r'BundleFactory\.\w+\(\s*"(\w+)"', ctx)
            if keys:
                ks = set(keys)
                allc = sorted((d for d, (fq, a) in args_of.items() if a and ks <= set(a)), key=lambda d: len(args_of[d][1]))
                exact = [d for d in allc if set(args_of[d][1]) == ks]
                # only a sure match: the one screen whose Args are exactly these keys, or the only screen taking them
                if len(exact) == 1 or len(allc) == 1:
                    t = ('dest', (exact or allc)[0])
        if aid not in numeric_actions or (numeric_actions[aid] is None and t):
            numeric_actions[aid] = t

# A screen that navigates by its host's Directions has the actions it calls of them too: the legacy results list
# (SearchResultFragmentDirections) is also a destination of its own, where the first start shows it (app_bottom)
BORROWED = {'SearchResultListFragment': 'SearchResultFragment'}
for _simple, _host in BORROWED.items():
    _called = {m.lower() for m in re.findall(_host + r'Directions\.(\w+)\(', files.get(cls_path.get(find_class(_simple)), ''))}
    _acts = directions.setdefault(_simple, [])
    _acts += [a for a in directions.get(_host, []) if a[0].replace('_', '').lower() in _called and a[0] not in {x[0] for x in _acts}]

TOP = collections.OrderedDict([
    ('app_bottom', ('features/splash', 'SplashFragment', r'^ru/melrivel/app2/(features|shared|app)/')),
    ('main_graph', ('ui/screen/main', 'MainFragment', r'^ru/melrivel/app2/ui/screen/main/')),
    ('main_fragment_graph', ('ui/screen/search_result', 'SearchResultFragment', r'^ru/melrivel/app2/ui/screen/(search|favorite|profile|responds|notifications|cv)')),
    ('login_graph', ('features/authorization', 'LoginFragment', r'^ru/melrivel/app2/features/authorization/')),
    ('company_graph', ('features/company', 'CompanyFragment', r'^ru/melrivel/app2/features/company/')),
    # VacancyActivity starts its graph at the pager (VacancyFragment's pages navigate by the pager's actions)
    ('vacancy_graph', ('ui/screen/vacancy', 'VacancyPagerFragment', r'^ru/melrivel/app2/ui/screen/vacancy[/_]')),
    ('respond_chat_graph', ('ui/screen/vacancy_respond_chat', 'VacancyRespondChatFragment', r'^ru/melrivel/app2/ui/screen/vacancy_respond_chat/')),
    ('subscribe_vacancy_graph', ('ui/screen/favorite_subscription_vacancy_list', 'SubscribeVacancyListFragment', r'^ru/melrivel/app2/ui/screen/favorite_subscription_vacancy_list/')),
    ('search_filter_graph', ('ui/screen/search_filter', 'SearchFilterFragment', r'^ru/melrivel/app2/ui/screen/search_filter/')),
    ('graph_resume_create_by_steps', ('features/resume/createbysteps', 'CreateResumePositionStepFragment', r'^ru/melrivel/app2/features/resume/createbysteps/')),
])
graph_directions = {src: acts for src, acts in directions.items() if re.search(r'(Graph|Navigation)$', src)}

def class_for_area(simple, area):
    lst = classes.get(simple, [])
    for fq, p in lst:
        if area in p:
            return fq
    return find_class(simple)

enum_classes = {pkg_of(s2) + '.' + m.group(1) for p2, s2 in files.items() for m in re.finditer(r'\benum\s+class\s+(\w+)|\bpublic\s+enum\s+(\w+)', s2) if m.group(1)}
enum_classes |= {pkg_of(s2) + '.' + m.group(1) for p2, s2 in files.items() for m in re.finditer(r'\benum\s+(\w+)\s*(?:implements[^{]*)?\{', s2)}
def arg_xml(name, t, ind):
    nullable = t == 'string' or t.endswith('[]') or (t not in GETTER_TYPES.values() and t not in enum_classes)
    if t not in GETTER_TYPES.values():
        base = t[:-2] if t.endswith('[]') else t
        if base not in cls_path or cls_path[base] in excluded:
            return ''   # NavType loads the class when the graph inflates: only types the build compiles
    return f'{ind}<argument android:name="{name}" app:argType="{t}"' + (' app:nullable="true"' if nullable else '') + ' />\n'

def args_for(simple, fq):
    if fq in args_by_fq:
        return args_by_fq[fq]
    return args_of.get(simple, (None, {}))[1]

def dest_xml(simple, fq, ind, acts):
    k = dest_kind(fq)
    did = dest_id(simple)
    out = f'{ind}<{k} android:id="@+id/{did}" android:name="{fq}" android:label="{simple}">\n'
    for a, t in args_for(simple, fq).items():
        out += arg_xml(a, t, ind + '    ')
    for aid, tgt in acts:
        out += action_xml(aid, tgt, ind + '    ')
    out += f'{ind}</{k}>\n'
    return out

# Actions that only close a flow (no destination): they pop its screens (close_onboarding, which the onboarding
# routers navigate to before they open the search)
CLOSES = {'close_onboarding': 'onboardingFragment'}

def action_xml(aid, tgt, ind):
    if tgt is None and aid in CLOSES:
        return f'{ind}<action android:id="@+id/{aid}" app:popUpTo="@id/{CLOSES[aid]}" app:popUpToInclusive="true" />\n'
    if tgt is None:
        return f'{ind}<action android:id="@+id/{aid}" />\n'
    return f'{ind}<action android:id="@+id/{aid}" app:destination="@id/{tgt}" />\n'

def build_graph(gname, area, start, prx):
    members = collections.OrderedDict()
    nested = collections.OrderedDict()
    def add(simple):
        if simple in members:
            return
        fq = class_for_area(simple, area)
        if not fq:
            return
        members[simple] = fq
    # destinations of the area: screens with Directions or Args under the area's package
    add(start) if find_class(start) else None
    for simple in list(directions) + list(args_of):
        fq = find_class(simple)
        if not fq or simple in graph_directions:
            continue
        for f2, p in classes.get(simple, []):
            if re.search(prx, p):
                add(simple)
                members[simple] = f2
                break
    # closure over the actions of the members
    i = 0
    resolved = {}
    while i < len(members):
        simple = list(members)[i]
        i += 1
        for aid, keys in directions.get(simple, []):
            t = target_of(aid, keys)
            resolved[(simple, aid)] = t
            if t and t[0] == 'dest':
                add(t[1])
            elif t and t[0] == 'graph':
                nested.setdefault(t[1], None)
    glob_acts = []
    for aid, t in numeric_actions.items():
        if t:
            glob_acts.append((aid, t))
            add(t[1])
    for src, acts in graph_directions.items():
        for aid, keys in acts:
            t = target_of(aid, keys)
            glob_acts.append((aid, t))
            if t and t[0] == 'dest':
                add(t[1])
            elif t and t[0] == 'graph':
                nested.setdefault(t[1], None)
    # second pass for destinations the global actions brought in
    while i < len(members):
        simple = list(members)[i]
        i += 1
        for aid, keys in directions.get(simple, []):
            t = target_of(aid, keys)
            resolved[(simple, aid)] = t
            if t and t[0] == 'dest':
                add(t[1])
            elif t and t[0] == 'graph':
                nested.setdefault(t[1], None)
    def tid(t):
        if not t:
            return None
        return t[1] if t[0] == 'graph' else dest_id(t[1])
    startid = dest_id(start) if start in members else (dest_id(next(iter(members))) if members else None)
    out = f'<?xml version="1.0" encoding="utf-8"?>\n<navigation {NS}\n    android:id="@+id/{gname}"' + (f'\n    app:startDestination="@id/{startid}"' if startid else '') + '>\n'
    seen_ids = set()
    for aid, t in glob_acts:
        if aid in seen_ids:
            continue
        seen_ids.add(aid)
        out += action_xml(aid, tid(t), '    ')
    used_dest_ids = {dest_id(s) for s in members}
    for simple, fq in members.items():
        acts = [(aid, tid(resolved.get((simple, aid)))) for aid, keys in directions.get(simple, [])]
        out += dest_xml(simple, fq, '    ', acts)
    for gid in nested:
        if gid == gname or gid in used_dest_ids:
            continue
        # a nested graph the actions name: it starts at the screen its name names
        stem = re.sub(r'(_?(graph|Graph|navigation|Navigation|nav|Nav))$', '', gid)
        t = target_of('to_' + stem, [])
        inner = ''
        sid = None
        if t and t[0] == 'dest':
            fq = find_class(t[1])
            sid = dest_id(t[1]) + 'Start'
            k = dest_kind(fq)
            inner = f'        <{k} android:id="@+id/{sid}" android:name="{fq}" android:label="{t[1]}">\n'
            for a, at in args_for(t[1], fq).items():
                inner += arg_xml(a, at, '            ')
            inner += f'        </{k}>\n'
        out += f'    <navigation android:id="@+id/{gid}"' + (f' app:startDestination="@id/{sid}"' if sid else '') + '>\n' + inner + '    </navigation>\n'
    out += EXTRA_NESTED.get(gname, '')
    out += '</navigation>\n'
    return out

# AppActivity looks up profileGraph > profile (start: profileMainFragment or onboardingFragment1..3 by the A/B
# setting) and profileGraph > auth > authGraph (start: authEnterFragment or authEnterSberFragment) in app_bottom
def _frag(did, simple, area):
    fq = class_for_area(simple, area)
    out = f'            <fragment android:id="@+id/{did}" android:name="{fq}" android:label="{simple}"'
    a = args_for(simple, fq)
    if not a:
        return out + ' />\n'
    return out + '>\n' + ''.join(arg_xml(k, v, '                ') for k, v in a.items()) + '            </fragment>\n'
EXTRA_NESTED = {}
if {'profileGraph', 'profile', 'auth', 'authGraph'} <= id_refs:
    EXTRA_NESTED['app_bottom'] = (
        '    <navigation android:id="@+id/profileGraph" app:startDestination="@id/profile">\n'
        '        <navigation android:id="@+id/profile" app:startDestination="@id/profileMainFragment">\n'
        + _frag('profileMainFragment', 'NewProfileFragment', 'features/profile')
        + _frag('onboardingFragment1', 'VariantAOnboardingFragment', 'features/onboarding')
        + _frag('onboardingFragment2', 'VariantBOnboardingFragment', 'features/onboarding')
        + _frag('onboardingFragment3', 'VariantCOnboardingFragment', 'features/onboarding')
        + '        </navigation>\n'
        '        <navigation android:id="@+id/auth" app:startDestination="@id/authGraph">\n'
        '            <navigation android:id="@+id/authGraph" app:startDestination="@id/authEnterFragment">\n'
        + _frag('authEnterFragment', 'LoginFragment', 'features/auth/').replace('            <', '                <')
        + _frag('authEnterSberFragment', 'SberFirstLoginFragment', 'features/auth/').replace('            <', '                <')
        + '            </navigation>\n'
        '        </navigation>\n'
        '    </navigation>\n')

for gname, (area, start, prx) in TOP.items():
    if gname in refs['navigation']:
        write(f'navigation/{gname}.xml', build_graph(gname, area, start, prx))

# ---------------------------------------------------------------- raw: JSON dictionaries in the shape the code parses
def model_fields(fq):
    p = cls_path.get(fq)
    if not p:
        return None
    s = files[p]
    m = re.search(r'class\s+' + re.escape(fq.rsplit('.', 1)[-1]) + r'\s*(?:\w+\s*)?\((.*?)\)\s*(?::|\{|$)', s, re.S)
    out = []
    if m:
        for fm in re.finditer(r'((?:@[\w.]+(?:\([^)]*\))?\s*)*)(?:(?:private|internal|public|override)\s+)*(?:val|var)\s+(\w+)\s*:\s*([\w.<>, ?]+?)\s*(?:=\s*[^,\n]+)?\s*(?:,|$)', m.group(1), re.M):
            ann = re.search(r'@[\w.]+\(\s*(?:value\s*=\s*)?"([^"]+)"', fm.group(1) or '')
            out.append((ann.group(1) if ann else fm.group(2), fm.group(3).strip()))
    else:
        for fm in re.finditer(r'((?:@[\w.]+(?:\([^)]*\))?\s*)*)(?:private|public|protected)?\s*(?:final\s+)?([\w.<>]+)\s+(\w+)\s*;', s):
            ann = re.search(r'@[\w.]+\(\s*(?:value\s*=\s*)?"([^"]+)"', fm.group(1) or '')
            out.append((ann.group(1) if ann else fm.group(3), fm.group(2)))
    return out

SAMPLE_NAMES = {
    'countries': ['Россия', 'Беларусь', 'Казахстан'], 'regions': ['Москва', 'Санкт-Петербург', 'Казань'],
    'schedules': ['Полный день', 'Сменный график', 'Удалённая работа'], 'languages': ['Английский', 'Немецкий', 'Французский'],
    'skills': ['Kotlin', 'Продажи', 'Excel'], 'company_sizes': ['До 10 человек', '10-100 человек', 'Более 100 человек'],
    'company_types': ['Прямой работодатель', 'Кадровое агентство', 'Частное лицо'],
    'specializations': ['IT', 'Продажи', 'Бухгалтерия'], 'language_levels': ['Базовый', 'Средний', 'Свободный'],
    'education_types': ['Среднее', 'Среднее специальное', 'Высшее'],
    'expierence_levels': ['Без опыта', 'От 1 года', 'От 3 лет'],
}
def sample_value(t, i, name, key):
    t = t.strip()
    nullable = t.endswith('?')
    t = t.rstrip('?')
    if t in ('Int', 'Long', 'int', 'long', 'Integer', 'Short'):
        return i
    if t in ('Double', 'Float', 'double', 'float'):
        return float(i)
    if t in ('Boolean', 'boolean'):
        return False
    if t == 'String':
        names = SAMPLE_NAMES.get(name)
        if key in ('name', 'fullName', 'full_name', 'nameP', 'name_p'):
            return names[(i - 1) % len(names)] if names else f'{humanize(name)} {i}'
        return f'{key}-{i}'
    if t.startswith(('List', 'ArrayList', 'Array')):
        return []
    return None

for p, lst in file_refs.items():
    s = files[p]
    for t, n, a, b in lst:
        if t != 'raw' or os.path.exists(os.path.join(RES, f'raw/{n}.json')):
            continue
        seg = s[max(0, a - 500):a]
        tm = list(re.finditer(r'TypeToken<\s*(List|Map)<\s*([\w.]+)(?:\s*,\s*([\w.]+))?\s*>\s*>', seg))
        if not tm:
            continue
        tm = tm[-1]
        if tm.group(1) == 'Map':
            data = {str(i): nm for i, nm in enumerate(SAMPLE_NAMES.get(n, ['A', 'B', 'C']), 1)}
        else:
            fq = resolve(tm.group(2), s, pkg_of(s))
            fields = model_fields(fq) or [('id', 'Int'), ('name', 'String')]
            data = []
            for i in range(1, 4):
                data.append({k: sample_value(ft, i, n, k) for k, ft in fields})
        write(f'raw/{n}.json', json.dumps(data, ensure_ascii=False, indent=1) + '\n')
# raw files that only the tracer library's R classes name: its root certificate and its keep list
if 'rootca_ssl_rsa2022' in refs['raw'] and os.path.exists('/etc/ssl/certs/SSL.com_TLS_RSA_Root_CA_2022.pem'):
    os.makedirs(os.path.join(RES, 'raw'), exist_ok=True)
    shutil.copy('/etc/ssl/certs/SSL.com_TLS_RSA_Root_CA_2022.pem', os.path.join(RES, 'raw/rootca_ssl_rsa2022.pem'))
if 'ru_ok_tracer_keep' in refs['raw']:
    write('raw/ru_ok_tracer_keep.xml', '<?xml version="1.0" encoding="utf-8"?>\n<resources xmlns:tools="http://schemas.android.com/tools"\n    tools:keep="@raw/rootca_ssl_rsa2022" />\n')
# fonts: copies of a font the machine has
FONTS = ['/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf', '/usr/share/fonts/truetype/dejavu/DejaVuSans-Bold.ttf']
for i, n in enumerate(sorted(refs.get('font', ()))):
    if need('font', n):
        os.makedirs(os.path.join(RES, 'font'), exist_ok=True)
        shutil.copy(FONTS[i % len(FONTS)], os.path.join(RES, f'font/{n}.ttf'))
for n in refs['raw']:
    if not glob.glob(os.path.join(RES, f'raw/{n}.*')):
        print('raw without a known format:', n, file=sys.stderr)
