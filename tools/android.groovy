// The Android part of the Maven build, run by gmavenplus in `initialize`:
// 1. unpacks every resolved AAR and puts its classes (classes.jar with libs/*.jar) on the class paths;
// 2. links src/main/res, the assets and the manifest (plus Firebase's registrars) with the AARs' resources and assets through Debian's aapt,
//    writing com.pelvatro.app.R (final ids), an R class for each library package and target/resources.apk;
// 3. mirrors src/main/java and stubs/libs into target/mirror, less left-out.txt and the checked-in
//    Hilt/Dagger output that the processor generates again;
// 4. hands Robolectric the linked resources through test_config.properties.
import java.nio.file.Files
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.security.MessageDigest
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

def base = project.basedir
def target = new File(project.build.directory)
def tools = new File(target, 'tools')
def appPackage = 'com.pelvatro.app'

// ---- 1. AARs
def aars = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(target, "aars/${a.groupId}-${a.artifactId}-${a.version}")
    def jar = new File(dir, 'classes-all.jar')
    if (!jar.exists()) {
        dir.mkdirs()
        def zip = new ZipFile(a.file)
        zip.entries().each { e ->
            def out = new File(dir, e.name)
            if (e.directory) { out.mkdirs(); return }
            out.parentFile.mkdirs()
            out.withOutputStream { os -> os << zip.getInputStream(e) }
        }
        zip.close()
        def parts = [new File(dir, 'classes.jar')] + (new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') } ?: [])
        def seen = [] as Set
        new ZipOutputStream(new FileOutputStream(jar)).withCloseable { zos ->
            parts.findAll { it.exists() }.each { part ->
                def z = new ZipFile(part)
                z.entries().each { e ->
                    if (e.directory || !seen.add(e.name)) return
                    zos.putNextEntry(new ZipEntry(e.name))
                    zos << z.getInputStream(e)
                    zos.closeEntry()
                }
                z.close()
            }
        }
    }
    a.file = jar
    def handler = new DefaultArtifactHandler('aar')
    handler.addedToClasspath = true
    a.artifactHandler = handler
    aars << dir
}

// ---- 2. Resources
def manifestIn = new File(base, 'src/main/AndroidManifest.xml')
def manifest = new File(target, 'AndroidManifest.xml')
// The one part of the libraries' manifests merged in: Firebase's component registrars
def registrars = aars.collectMany { dir ->
    def m = new File(dir, 'AndroidManifest.xml')
    m.exists() ? (m.text =~ /android:name="(com\.google\.firebase\.components:[^"]+)"/).collect { it[1] } : []
}.unique()
manifest.text = manifestIn.text.replace('${applicationId}', appPackage).replace('</application>',
        '    <service android:name="com.google.firebase.components.ComponentDiscoveryService" android:exported="false">\n' +
        registrars.collect { "            <meta-data android:name=\"${it}\" android:value=\"com.google.firebase.components.ComponentRegistrar\" />\n" }.join('') +
        '        </service>\n    </application>')
def resDirs = [new File(base, 'src/main/res')]
def aarRes = aars.findAll { new File(it, 'res').isDirectory() }
def rDir = new File(target, 'generated-sources/r')
def apk = new File(target, 'resources.apk')
def symbols = new File(target, 'r-txt')
def assets = new File(target, 'assets')

def digest = MessageDigest.getInstance('SHA-1')
([manifest] + resDirs + [new File(base, 'src/main/assets'), new File(base, 'tools/android.groovy')]).each { f ->
    if (f.isFile()) digest.update(f.bytes)
    else if (f.isDirectory()) f.eachFileRecurse { g -> if (g.isFile()) { digest.update(g.path.bytes); digest.update(g.bytes) } }
}
aarRes.each { digest.update(it.path.bytes) }
def stamp = new File(target, 'aapt.stamp')
def hash = digest.digest().encodeHex().toString()

if (!stamp.exists() || stamp.text != hash || !apk.exists()) {
    // aapt 10 reads no aapt2-only syntax: rewrite a copy of each AAR's res.
    def rewritten = aarRes.collect { dir ->
        def out = new File(target, "aar-res/${dir.name}")
        out.deleteDir()
        def macros = [:]
        new File(dir, 'res').eachFileRecurse { f ->
            if (f.isFile() && f.parentFile.name.startsWith('values') && f.name.endsWith('.xml'))
                (f.text =~ /(?s)<macro name="([^"]+)">(.*?)<\/macro>/).each { m -> macros[m[1]] = m[2].trim() }
        }
        new File(dir, 'res').eachFileRecurse { f ->
            if (!f.isFile()) return
            def rel = f.path.substring(new File(dir, 'res').path.length() + 1)
            def o = new File(out, rel)
            o.parentFile.mkdirs()
            if (!f.name.endsWith('.xml')) { Files.copy(f.toPath(), o.toPath()); return }
            def t = f.text
            t = t.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n -> macros[n] ?: all }
            if (f.parentFile.name.startsWith('values')) {
                t = t.replaceAll(/(?s)<macro name="[^"]+">.*?<\/macro>/, '')
                t = t.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                t = t.replaceAll(/<id name="([^"]+)"\s*><\/id>/, '<item type="id" name="$1"/>')
                t = t.replaceAll(/<dimen name="([^"]+)">([-0-9.]+%)<\/dimen>/, '<item type="dimen" format="fraction" name="$1">$2</item>')
                t = t.replaceAll(/(?s)<declare-styleable[^>]*>.*?<\/declare-styleable>/) { String s ->
                    def names = [] as Set
                    s = s.replaceAll(/(?s)<attr\b([^>]*?)(\/>|>.*?<\/attr>)/) { all, attrs, rest ->
                        def n = (attrs =~ /name="([^"]+)"/)[0][1]
                        if (!names.add(n)) return ''
                        n.startsWith('android:') ? "<attr name=\"${n}\"/>" : all
                    }
                    s
                }
            } else {
                t = t.replace('"@id/', '"@+id/')
            }
            o.text = t
        }
        out
    }
    rDir.deleteDir(); rDir.mkdirs(); symbols.deleteDir(); symbols.mkdirs()
    def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
               '-M', manifest.path, '-I', new File(tools, 'android-all.jar').path,
               '-J', rDir.path, '-F', apk.path, '--output-text-symbols', symbols.path]
    (resDirs + rewritten).findAll { it.isDirectory() }.each { cmd += ['-S', it.path] }
    // The app's assets and the libraries' (libphonenumber's metadata) in one folder
    assets.deleteDir()
    ([new File(base, 'src/main/assets')] + aars.collect { new File(it, 'assets') }).findAll { it.isDirectory() }.each { dir ->
        dir.eachFileRecurse { f ->
            def o = new File(assets, f.path.substring(dir.path.length() + 1))
            if (f.isFile() && !o.exists()) { o.parentFile.mkdirs(); Files.copy(f.toPath(), o.toPath()) }
        }
    }
    if (assets.isDirectory()) cmd += ['-A', assets.path]
    def p = cmd.execute()
    def err = new StringBuffer()
    p.consumeProcessOutput(err, err)
    if (p.waitFor() != 0) throw new RuntimeException("aapt failed (${p.exitValue()}):\n${err}")

    // Library R classes: each AAR's own R.txt, with the ids aapt merged; fields are not final.
    def merged = [:]
    new File(symbols, 'R.txt').eachLine { l ->
        def m = l =~ /^(int\[\]|int) (\w+) (\w+) (.*)$/
        if (m) merged["${m[0][2]}/${m[0][3]}"] = m[0][4]
    }
    def packages = [:].withDefault { [:] }
    aars.each { dir ->
        def txt = new File(dir, 'R.txt')
        if (!txt.exists() || txt.length() == 0) return
        def pkg = (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
        if (pkg == appPackage) return
        txt.eachLine { l ->
            def m = l =~ /^(int\[\]|int) (\w+) (\w+) (.*)$/
            if (!m || m[0][2] == 'macro') return
            def key = "${m[0][2]}/${m[0][3]}"
            packages[pkg][key] = [m[0][1], merged[key] ?: m[0][4]]
        }
    }
    packages.each { pkg, fields ->
        def byType = fields.groupBy { k, v -> k.split('/')[0] }
        def src = new StringBuilder("package ${pkg};\n\npublic final class R {\n")
        byType.each { type, entries ->
            src << "  public static final class ${type} {\n"
            entries.each { k, v -> src << "    public static ${v[0]} ${k.split('/')[1]} = ${v[1]};\n" }
            src << "  }\n"
        }
        src << "}\n"
        def f = new File(rDir, pkg.replace('.', '/') + '/R.java')
        f.parentFile.mkdirs()
        f.text = src.toString()
    }
    stamp.text = hash
}
project.addCompileSourceRoot(rDir.path)

// ---- 3. Source mirror; classes and kapt output are rebuilt from it each time (R's ids are final
// and inlined, and a class of a file now left out must not linger)
def mirror = new File(target, 'mirror')
['mirror', 'classes', 'kaptStubs', 'generated-sources/kapt', 'generated-sources/kaptKotlin'].each { new File(target, it).deleteDir() }
def leftOut = new File(base, 'left-out.txt').readLines()*.trim().findAll { it && !it.startsWith('#') } as Set
def generated = ~/.+_(GeneratedInjector|ComponentTreeDeps|Factory|HiltModules\w*|Provide\w*Factory)\.java/
[new File(base, 'src/main/java'), new File(base, 'stubs/libs')].findAll { it.isDirectory() }.each { root ->
    root.eachFileRecurse { f ->
        if (!f.isFile() || !(f.name.endsWith('.java') || f.name.endsWith('.kt'))) return
        def rel = f.path.substring(root.path.length() + 1)
        if (rel in leftOut || f.name ==~ generated) return
        def link = new File(mirror, rel)
        link.parentFile.mkdirs()
        Files.createSymbolicLink(link.toPath(), f.absoluteFile.toPath())
    }
}

// ---- 4. Robolectric
def config = new File(target, 'test-classes/com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = """android_merged_manifest=${manifest.path}
android_merged_resources=${new File(base, 'src/main/res').path}
android_merged_assets=${assets.path}
android_resource_apk=${apk.path}
android_custom_package=${appPackage}
"""
