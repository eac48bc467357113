#!/usr/bin/env python3
"""lstar-fix.py AAR_DIR R_DIR: puts android:lStar (API 31, unknown to Debian's framework-res, so
aar-res-fix.py drops it) back into every styleable whose library R.txt has <Name>_android_lStar,
in each generated R.java: the attribute id in its sorted place, the index field, and the later
indices moved up by one (androidx.core reads ColorStateListItem_android_lStar)."""
import glob, os, re, sys
LSTAR = 0x01010647
aar, rdir = sys.argv[1:3]
names = set()
for t in glob.glob(os.path.join(aar, '*', 'R.txt')):
    names |= set(re.findall(r'int styleable (\w+)_android_lStar ', open(t).read()))
for p in glob.glob(os.path.join(rdir, '**', 'R.java'), recursive=True):
    s = open(p).read(); changed = False
    for n in names:
        m = re.search(r'(public static final int\[\] %s = \{)([^}]*)(\};)' % n, s)
        if not m or ('public static final int %s_android_lStar' % n) in s: continue
        ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
        pos = sum(1 for i in ids if i < LSTAR)
        ids.insert(pos, LSTAR)
        s = s[:m.start()] + m.group(1) + '\n            ' + ', '.join('0x%08x' % i for i in ids) + '\n        ' + m.group(3) + s[m.end():]
        s = re.sub(r'(public static final int %s_\w+ = )(\d+);' % n,
                   lambda f: f.group(1) + str(int(f.group(2)) + (1 if int(f.group(2)) >= pos else 0)) + ';', s)
        s = s.replace(m.group(1), 'public static final int %s_android_lStar = %d;\n        ' % (n, pos) + m.group(1), 1)
        changed = True
    if changed: open(p, 'w').write(s)
