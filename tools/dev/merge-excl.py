#!/usr/bin/env python3
# Dev tool: git merge driver for excluded-sources.txt (git config merge.excl.driver "python3 tools/dev/merge-excl.py %O %A %B").
# git merge driver for excluded-sources.txt: a line stays only if neither side removed it; lines either side added stay.
import sys
base, ours, theirs = sys.argv[1:4]
rd = lambda p: [l for l in open(p).read().splitlines() if l.strip()]
B, O, T = rd(base), rd(ours), rd(theirs)
key = lambda l: l.split(' #')[0].strip()
bb = {key(l): l for l in B}
bk, ok, tk = set(bb), {key(l): l for l in O}, {key(l): l for l in T}
res = {}
for k in set(ok) | set(tk):
    inb = k in bk
    if inb and (k not in ok or k not in tk): continue   # removed by one side
    # a reason changed on one side only takes that side's text; changed on both, ours unless ours is bare
    res[k] = tk[k] if (k in tk and (k not in ok or ok[k] == bb.get(k) or ok[k].endswith('# not compiled yet'))) else ok[k]
open(ours, 'w').write(''.join(res[k] + '\n' for k in sorted(res)))
