#!/usr/bin/env python3
"""Recomputes build-excludes.txt: which files of src/main/java compile now.

Run from the project root after `mvn -B install -DskipTests` (the aar modules must be built).
It keeps the lines that give a `# reason` (they stay out for good), tries every other file,
and leaves out each file the compilers report an error in, round after round, until the rest
compiles (a file whose class needs a left-out one fails in the next round). Then it writes
build-excludes.txt: the reasoned lines, then the files that still fail.
`--from-current` starts from the current list instead: it only adds the files that now fail.
"""
import os, re, shutil, subprocess, sys

SRC = 'src/main/java'
ERR = re.compile(r'included-sources/main/([^:\s\[]+\.(?:kt|java))')
trial = os.path.abspath('app/target/fixpoint-excludes.txt')
reasoned = [l.rstrip('\n') for l in open('build-excludes.txt') if '#' in l and l.split('#', 1)[0].strip()]
left_out = {l.split('#', 1)[0].strip() for l in reasoned}
# --from-current: start from the current list (quick: only finds files that now fail)
failing = {l.split('#', 1)[0].strip() for l in open('build-excludes.txt')
           if '--from-current' in sys.argv and l.strip() and '#' not in l}
for round_no in range(60):
    os.makedirs(os.path.dirname(trial), exist_ok=True)
    with open(trial, 'w') as f:
        f.writelines(p + '\n' for p in sorted(left_out | failing))
    shutil.rmtree('app/target/classes', ignore_errors=True)  # stale classes would hide errors
    run = subprocess.run(['mvn', '-B', '-o', 'compile', '-pl', 'app', '-Dexcludes.file=' + trial],
                         capture_output=True, text=True)
    bad = {m.group(1) for line in run.stdout.splitlines() if line.startswith('[ERROR]')
           for m in [ERR.search(line)] if m}
    print(f'round {round_no}: {len(failing)} failing so far, {len(bad)} more', flush=True)
    if run.returncode == 0:
        break
    if not bad:
        sys.exit('the build failed without a file to blame:\n' + run.stdout[-3000:])
    failing |= bad
with open('build-excludes.txt', 'w') as f:
    f.writelines(l + '\n' for l in reasoned)
    f.writelines(p + '\n' for p in sorted(failing - left_out))
print(f'{len(failing)} files still fail; build-excludes.txt rewritten')
