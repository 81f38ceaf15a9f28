#!/usr/bin/env python3
"""Gradle-like resolver for Android (AAR/KMP) dependencies, producing a flat Maven
dependency list (each entry with *:* exclusions) for android-deps/pom.xml.

Why: plain Maven cannot resolve Gradle-published Android POMs: (1) deps on AARs
are often declared without <type>aar</type> (Maven then looks for a .jar that
does not exist), (2) Gradle strict constraints are exported as exact ranges
[x] which Maven refuses to mediate, (3) Maven mediates nearest-wins, Gradle
highest-wins.

Rules here: highest version wins (fixpoint), exact ranges [x] -> x, dep type =
explicit <type> else the dep POM's <packaging> (aar -> aar, pom -> no artifact),
scopes compile+runtime, optional deps skipped, exclusions honoured per path.
POMs are fetched with mvn (batched) into the local repository.

usage: aar_lock.py roots.txt pom.xml    (roots: g:a:v[:type] per line)
"""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET

REPO = os.environ.get('M2_REPO', os.path.expanduser('~/.m2/repository'))
NS = '{http://maven.apache.org/POM/4.0.0}'
DEP_PLUGIN = 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1'

def pom_path(g, a, v):
    return os.path.join(REPO, *g.split('.'), a, v, f'{a}-{v}.pom')

def fetch_poms(gavs):
    """Batch-download POMs (and, via model building, their parents) with mvn."""
    missing = sorted({x for x in gavs if not os.path.exists(pom_path(*x))})
    if not missing:
        return
    deps = ''.join(
        f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
        f'<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
        f'</exclusion></exclusions></dependency>' for g, a, v in missing)
    with tempfile.TemporaryDirectory() as d:
        open(os.path.join(d, 'pom.xml'), 'w').write(
            '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
            '<groupId>tmp</groupId><artifactId>fetch</artifactId><version>1</version>'
            f'<packaging>pom</packaging><dependencies>{deps}</dependencies></project>')
        r = subprocess.run(['mvn', '-B', '-q', '-f', os.path.join(d, 'pom.xml'), f'-Dmaven.repo.local={REPO}',
                            f'{DEP_PLUGIN}:resolve'], capture_output=True, text=True)
    if r.returncode:
        if len(missing) > 1:          # find the culprits one by one
            for x in missing:
                fetch_poms([x])
        else:
            UNAVAILABLE.add(missing[0])
            sys.stderr.write(f'warning: POM not available: {":".join(missing[0])}\n')

_cache = {}
UNAVAILABLE = set()
def load(g, a, v):
    key = (g, a, v)
    if key in _cache:
        return _cache[key]
    fetch_poms([key])
    if key in UNAVAILABLE:
        _cache[key] = None
        return None
    root = ET.parse(pom_path(g, a, v)).getroot()
    t = lambda e, n, d=None: (e.findtext(NS + n) or d)
    props, mgmt = {}, {}
    par = root.find(NS + 'parent')
    if par is not None:
        pp = load(t(par, 'groupId'), t(par, 'artifactId'), t(par, 'version'))
        props.update(pp['props']); mgmt.update(pp['mgmt'])
    pv = t(root, 'version') or (t(par, 'version') if par is not None else None)
    pg = t(root, 'groupId') or (t(par, 'groupId') if par is not None else None)
    props.update({'project.version': pv, 'project.groupId': pg, 'version': pv, 'pom.version': pv})
    pe = root.find(NS + 'properties')
    if pe is not None:
        for c in pe:
            props[c.tag.replace(NS, '')] = (c.text or '').strip()
    def interp(s):
        for _ in range(5):
            if not s or '${' not in s:
                break
            s = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
        return s
    def deps_of(parent_el):
        out = []
        if parent_el is None:
            return out
        de = parent_el.find(NS + 'dependencies')
        for d in (de if de is not None else []):
            ex = set()
            exs = d.find(NS + 'exclusions')
            for e in (exs if exs is not None else []):
                ex.add((t(e, 'groupId'), t(e, 'artifactId')))
            out.append(dict(g=interp(t(d, 'groupId')), a=interp(t(d, 'artifactId')),
                            v=interp(t(d, 'version')), type=interp(t(d, 'type')),
                            cls=interp(t(d, 'classifier')), scope=interp(t(d, 'scope', 'compile')),
                            optional=interp(t(d, 'optional', 'false')) == 'true', ex=ex))
        return out
    own_mgmt = {}
    for d in deps_of(root.find(NS + 'dependencyManagement')):
        if d['v'] and d['scope'] != 'import':
            own_mgmt[(d['g'], d['a'])] = d['v']
        if d['scope'] == 'import' and d['type'] == 'pom' and d['v']:
            imp = load(d['g'], d['a'], d['v'])
            for k, vv in (imp['mgmt'] if imp else {}).items():
                mgmt.setdefault(k, vv)
        else:
            mgmt[(d['g'], d['a'])] = d['v']
    deps = deps_of(root)
    for d in deps:
        if not d['v']:
            d['v'] = mgmt.get((d['g'], d['a']))
    res = dict(packaging=t(root, 'packaging', 'jar'), deps=deps, props=props, mgmt=mgmt, own_mgmt=own_mgmt)
    _cache[key] = res
    return res

def vkey(v):
    return [(0, int(x), '') if x.isdigit() else (-1, 0, x) for x in re.split(r'[.\-]', v)]

def clean_version(v):
    v = v.strip()
    if v.startswith('[') or v.startswith('('):
        lo = v.strip('[]()').split(',')
        return (lo[0] or lo[-1]).strip()   # [x] -> x; [a,b) -> a (Gradle would pick highest available)
    return v

def main(roots_file, out_pom):
    roots = []
    for line in open(roots_file):
        line = line.split('#')[0].strip()
        if line:
            p = line.split(':')
            roots.append(dict(g=p[0], a=p[1], v=p[2], type=p[3] if len(p) > 3 else None,
                              cls=None, scope='compile', optional=False, ex=set()))
    selected = {}
    for r in roots:
        selected[(r['g'], r['a'])] = r['v']
    for it in range(50):
        requested = {}   # ga -> set(versions)
        explicit_type = {}
        seen = set()
        stack = [(r, frozenset()) for r in roots]
        constraints = {}
        pending = []
        while stack or pending:
            if not stack:      # fetch the POMs of a whole frontier with one mvn call
                fetch_poms([(p[0]['g'], p[0]['a'], p[2]) for p in pending])
                stack, pending = [(d, ex) for d, ex, _ in pending], []
                continue
            d, ex = stack.pop()
            ga = (d['g'], d['a'])
            requested.setdefault(ga, set()).add(clean_version(d['v']))
            if d['type']:
                explicit_type.setdefault(ga, set()).add(d['type'])
            v = selected.get(ga, clean_version(d['v']))
            if not os.path.exists(pom_path(ga[0], ga[1], v)) and (ga[0], ga[1], v) not in UNAVAILABLE:
                pending.append((d, ex, v))
                continue
            st = (ga, v, ex)
            if st in seen:
                continue
            seen.add(st)
            pom = load(d['g'], d['a'], v)
            if pom is None:   # an unserved POM (e.g. a BOM named as a dependency): skip it
                continue
            for cga, cv in pom['own_mgmt'].items():   # Gradle constraints exported as <dependencyManagement>
                constraints.setdefault(cga, set()).add(clean_version(cv))
            for c in pom['deps']:
                if c['scope'] not in ('compile', 'runtime') or c['optional'] or not c['v']:
                    continue
                if (c['g'], c['a']) in ex or (c['g'], '*') in ex or ('*', '*') in ex:
                    continue
                stack.append((c, ex | frozenset(d['ex']) | frozenset(c['ex'])))
        new = {}
        fetch_poms([(ga[0], ga[1], max(vs | constraints.get(ga, set()), key=vkey)) for ga, vs in requested.items()])
        for ga, vs in requested.items():
            cands = sorted(vs | constraints.get(ga, set()), key=vkey, reverse=True)
            new[ga] = next((c for c in cands if load(ga[0], ga[1], c) is not None), cands[0])
        if new == selected:
            break
        selected = new
    else:
        raise SystemExit('no fixpoint')
    rows = []
    for (g, a), v in sorted(selected.items()):
        pk = load(g, a, v)['packaging']
        types = explicit_type.get((g, a), set())
        typ = 'aar' if 'aar' in types or pk == 'aar' else ('pom' if pk == 'pom' else 'jar')
        if any(dd['g'] == g and dd['a'] in (a + '-android', a + '-jvm') for dd in load(g, a, v)['deps']) or \
                (g, a + '-jvm') in selected or (g, a + '-android') in selected:
            typ = 'pom'   # Kotlin multiplatform root module: its platform artifact <a>-android/-jvm carries the classes
        if typ == 'jar' and pk not in ('jar', 'bundle', 'aar'):
            typ = pk if pk in ('pom',) else 'jar'
        rows.append((g, a, v, typ))
    body = '\n'.join(
        f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
        + (f'<type>{t}</type>' if t != 'jar' else '')
        + '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
        for g, a, v, t in rows if t != 'pom')
    src = open(out_pom).read()
    begin, end = '<!-- BEGIN aar_lock.py -->', '<!-- END aar_lock.py -->'
    src = re.sub(re.escape(begin) + '.*?' + re.escape(end), begin + '\n' + body + '\n    ' + end, src, flags=re.S)
    open(out_pom, 'w').write(src)
    print(f'{len(rows)} modules selected ({sum(1 for r in rows if r[3]=="aar")} aar, '
          f'{sum(1 for r in rows if r[3]=="jar")} jar, {sum(1 for r in rows if r[3]=="pom")} pom-only) after {it+1} passes')

if __name__ == '__main__':
    main(*sys.argv[1:3])
