#!/usr/bin/env python3
# Dev tool: builds from scratch the list of first-commit files that do not compile (see README, "What is in the build").
"""Compile (mvn -o compile) in the repo given as argv[1]; every first-commit file with a compile error is
added to excluded-sources.txt ('# not compiled yet'); repeat until the build compiles.
Errors outside target/src-main (stubs/, generated R, new files) stop the loop: fix them by hand."""
import os, re, subprocess, sys, time
repo = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
reason = sys.argv[2] if len(sys.argv) > 2 else 'not compiled yet'
ex = os.path.join(repo, 'excluded-sources.txt')
stage = os.path.join(repo, 'target/src-main/')
env = dict(os.environ, MAVEN_OPTS=os.environ.get('MAVEN_OPTS', '-Xmx16g -Xss8m'))
for rnd in range(1, 60):
    t = time.time()
    log = os.path.join(repo, 'target', 'fixpoint.log')
    r = subprocess.run(['mvn', '-B', '-o', 'compile'], cwd=repo, env=env, capture_output=True, text=True)
    out = r.stdout + r.stderr
    os.makedirs(os.path.dirname(log), exist_ok=True); open(log, 'w').write(out)
    if r.returncode == 0:
        print(f'round {rnd}: BUILD OK ({time.time()-t:.0f}s)'); sys.exit(0)
    bad, other = set(), set()
    out = '\n'.join(l for l in out.splitlines() if l.startswith('[ERROR]') or 'While analysing' in l)
    for m in re.finditer(r'(?:file://)?(/work/[^\s:\[]+\.(?:kt|java))(?::\[?\d+|:\s)', out):
        p = m.group(1)
        if p.startswith(stage): bad.add('src/main/java/' + p[len(stage):])
        elif '/target/' not in p or '/generated-sources/' in p: other.add(p)
    for m in re.finditer(r'While analysing (/[^:]+\.kt)', out):
        p = m.group(1)
        if p.startswith(stage): bad.add('src/main/java/' + p[len(stage):])
    listed = {l.split(' #')[0].strip() for l in open(ex)} if os.path.exists(ex) else set()
    new = sorted(b for b in bad if b not in listed and os.path.exists(os.path.join(repo, b)))
    print(f'round {rnd}: {len(bad)} files with errors, {len(new)} newly excluded, other: {sorted(other)[:10]} ({time.time()-t:.0f}s)', flush=True)
    if other or not new:
        print('stopping: see', log); sys.exit(1)
    with open(ex, 'a') as f:
        for b in new: f.write(f'{b} # {reason}\n')
    lines = sorted(set(open(ex).read().splitlines()))
    open(ex, 'w').write('\n'.join(l for l in lines if l.strip()) + '\n')
