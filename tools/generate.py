#!/usr/bin/env python3
"""Run by Maven: makes R, target/app.apk and the view binding classes."""
import glob, os, re, subprocess, zipfile
import xml.etree.ElementTree as ET

OUT = 'target/generated-sources/android'
ID = '{http://schemas.android.com/apk/res/android}id'
command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', 'src/main/AndroidManifest.xml', '-S', 'src/main/res',
           '-I', '/usr/share/android-framework-res/framework-res.apk', '-J', OUT, '-F', 'target/app.apk']
packages = []
for aar in sorted(glob.glob('target/dependency/*.aar')):
    folder = aar[:-4]
    zipfile.ZipFile(aar).extractall(folder)
    if os.path.exists(folder + '/classes.jar'):
        zipfile.ZipFile(folder + '/classes.jar').extractall('target/classes')
    if os.path.isdir(folder + '/res'):
        command += ['-S', folder + '/res']
    packages.append(re.search(r'package="([^"]+)"', open(folder + '/AndroidManifest.xml').read()).group(1))
os.makedirs(OUT + '/com/LORSAVAN/databinding', exist_ok=True)
subprocess.run(command + ['--extra-packages', ':'.join(packages)], check=True)

with zipfile.ZipFile('target/app.apk', 'a') as apk:  # zipfile marks non-ASCII names as UTF-8
    for file in glob.glob('src/main/assets/**', recursive=True):
        if os.path.isfile(file):
            apk.write(file, file[len('src/main/'):])


BINDING = '''package com.LORSAVAN.databinding;

public final class {b} {{
    private final {r} rootView;
{fields}
    private {b}({r} rootView) {{
        this.rootView = rootView;
{finds}    }}

    public {r} getRoot() {{ return rootView; }}

    public static {b} inflate(android.view.LayoutInflater inflater) {{
        return new {b}(({r}) inflater.inflate(com.LORSAVAN.R.layout.{l}, null, false));
    }}
}}
'''


def camel(name):
    return re.sub(r'_(\w)', lambda m: m.group(1).upper(), name)


def view_type(tag):
    return tag if '.' in tag else ('android.view.' if tag == 'View' else 'android.widget.') + tag


for file in os.listdir('src/main/res/layout'):
    root = ET.parse('src/main/res/layout/' + file).getroot()
    b, r, l = camel('_' + file[:-4]) + 'Binding', view_type(root.tag), file[:-4]
    views = [(view_type(v.tag), v.get(ID)[5:]) for v in root.iter() if v.get(ID)]
    fields = ''.join('    public final %s %s;\n' % (t, camel(i)) for t, i in views)
    finds = ''.join('        %s = rootView.findViewById(com.LORSAVAN.R.id.%s);\n' % (camel(i), i) for t, i in views)
    with open('%s/com/LORSAVAN/databinding/%s.java' % (OUT, b), 'w', encoding='utf-8') as java:
        java.write(BINDING.format(b=b, r=r, l=l, fields=fields, finds=finds))
