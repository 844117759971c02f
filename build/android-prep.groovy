// Runs inside Maven (gmavenplus-plugin, phase generate-sources) with `project`, `session`, `log` bound.
//
// What the Android Gradle plugin would do, reduced to what a Robolectric-hosted app needs:
//  1. every AAR Maven resolved (direct or transitive, any scope) is unpacked under target/aar/, and the
//     resolved .aar artifact is re-pointed at its classes.jar (libs/*.jar merged in) with the "jar"
//     artifact handler, so kotlinc, javac, surefire and exec:exec all get the AAR's classes;
//  2. Debian's aapt (v10) links src/main/res + every AAR's res/ (after rewriting the few aapt2-only forms)
//     against the framework resources of Robolectric's android-all 14 jar into target/android/resources.ap_,
//     and writes R.java for the app package; each AAR package gets an R class from its R.txt;
//  3. com/android/tools/test_config.properties tells Robolectric where the manifest and the
//     resources APK are (binary resources mode, the default).
import java.util.zip.ZipFile

// bump when the unpack/sanitize steps change, so unpacked AARs are redone
String PREP_VERSION = '6'

// -Dname=value on the command line wins over <properties> in the pom
def prop = { String name -> session.userProperties.getProperty(name) ?: project.properties.getProperty(name) }

File target = new File(project.build.directory)
File basedir = project.basedir
String appPackage = prop('android.package')
// The framework resources aapt links against (-I). Debian's framework-res.apk is API 29 and lacks
// android:lStar, @android:color/system_* (API 31) that androidx.core >= 1.7 and material use; aapt v10
// reads the resources.arsc of Robolectric's android-all 14 jar (API 34) but not of android-all 15.
File frameworkRes
String fw = prop('android.link.framework')
if (fw.contains(':')) {           // Maven coordinates: resolve like any artifact
    def system = session.container.lookup(org.eclipse.aether.RepositorySystem)
    def req = new org.eclipse.aether.resolution.ArtifactRequest(
            new org.eclipse.aether.artifact.DefaultArtifact(fw), project.remoteProjectRepositories, null)
    frameworkRes = system.resolveArtifact(session.repositorySession, req).artifact.file
} else {
    frameworkRes = new File(fw)
}
File manifest = new File(basedir, 'src/main/AndroidManifest.xml')
File appRes = new File(basedir, 'src/main/res')
File appAssets = new File(basedir, 'src/main/assets')
File aarRoot = new File(target, 'aar')
File rDir = new File(target, 'generated-sources/r')
File androidOut = new File(target, 'android')
File apk = new File(androidOut, 'resources.ap_')
File testRes = new File(target, 'generated-test-resources/android')

// ---------------------------------------------------------------- 1. AARs onto the class path
def jarHandler = project.artifacts.find { it.type == 'jar' && it.artifactHandler.addedToClasspath }?.artifactHandler
if (jarHandler == null) {
    throw new IllegalStateException('android-prep: no jar dependency found to take the jar artifact handler from')
}

def unzip = { File zip, File dest ->
    String root = dest.canonicalPath + File.separator
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            File out = new File(dest, e.name)
            if (!out.canonicalPath.startsWith(root)) throw new IllegalStateException("bad entry ${e.name} in ${zip}")
            if (e.directory) { out.mkdirs() } else {
                out.parentFile.mkdirs()
                z.getInputStream(e).withCloseable { ins -> out.withOutputStream { os -> os << ins } }
            }
        }
    }
}

// jars to put on the class path in place of the AAR: classes.jar, plus libs/*.jar merged in
def classpathJar = { File dir ->
    File classes = new File(dir, 'classes.jar')
    if (!classes.isFile()) {            // resource-only AAR: an empty jar keeps the class path valid
        new java.util.zip.ZipOutputStream(new FileOutputStream(classes)).close()
    }
    File libsDir = new File(dir, 'libs')
    List<File> extra = libsDir.isDirectory() ? libsDir.listFiles().findAll { it.name.endsWith('.jar') }.sort() : []
    if (!extra) return classes
    File merged = new File(dir, 'classes-and-libs.jar')
    if (!merged.isFile()) {
        Set<String> seen = new HashSet<>()
        new java.util.zip.ZipOutputStream(new FileOutputStream(merged)).withCloseable { zos ->
            ([classes] + extra).each { j ->
                new ZipFile(j).withCloseable { z ->
                    z.entries().each { e ->
                        if (e.directory || e.name.equalsIgnoreCase('META-INF/MANIFEST.MF') || !seen.add(e.name)) return
                        zos.putNextEntry(new java.util.zip.ZipEntry(e.name))
                        z.getInputStream(e).withCloseable { ins -> zos << ins }
                        zos.closeEntry()
                    }
                }
            }
        }
    }
    return merged
}

// aapt (v10) is older than the aapt2 that these AARs were made for; these aapt2-only forms in their
// res/ are rewritten once, right after unpacking:
//  - <macro name="N">V</macro> (material >= 1.8 has hundreds): recorded, removed, and every
//    @macro/N reference in the AARs' XML is later replaced by V
//  - <id name="N"/>  ->  <item type="id" name="N"/>
//  - <attr format="..." name="android:X"/> inside a declare-styleable: the format is dropped
//    (aapt: 'Attribute "android:X" has already been defined')
//  - <dimen name="N">30%</dimen> -> <item name="N" type="dimen" format="fraction">30%</item>
//    (aapt: 'Fraction types not allowed')
//  - in layouts etc.: "@id/x" -> "@+id/x" (aapt2 accepts a reference to an id declared later)
def macroDef = ~/(?s)[ \t]*<macro name="([^"]+)">([^<]*)<\/macro>[ \t]*\r?\n?/
def sanitizeValues = { File res, File macroStore ->
    Properties found = new Properties()
    res.eachFileMatch(groovy.io.FileType.DIRECTORIES, ~/values.*/) { vd ->
        vd.eachFileMatch(groovy.io.FileType.FILES, ~/.*\.xml/) { f ->
            String t = f.getText('UTF-8')
            String o = t
            if (t.contains('<macro ')) {
                t.findAll(macroDef) { all, name, value -> found.setProperty(name, value.trim()) }
                t = t.replaceAll(macroDef, '')
            }
            t = t.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
            t = t.replaceAll(/<attr format="[^"]*" name="(android:[^"]+)"/, '<attr name="$1"')
            t = t.replaceAll(/<attr name="(android:[^"]+)" format="[^"]*"/, '<attr name="$1"')
            t = t.replaceAll(/<dimen name="([^"]+)">\s*(-?[0-9.]+%p?)\s*<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
            if (t != o) f.setText(t, 'UTF-8')
        }
    }
    // aapt2 lets a layout say @id/x for an id that only a later file declares; aapt wants @+id/x
    res.eachFileMatch(groovy.io.FileType.DIRECTORIES, ~/(?!values).*/) { d ->
        d.eachFileMatch(groovy.io.FileType.FILES, ~/.*\.xml/) { f ->
            String t = f.getText('UTF-8')
            if (t.contains('"@id/')) f.setText(t.replace('"@id/', '"@+id/'), 'UTF-8')
        }
    }
    macroStore.withOutputStream { found.store(it, null) }
}

List<Map> libs = []
Set<String> jetify = (prop('android.jetify') ?: '').split(/[,\s]+/).findAll { it } as Set
List<File> fresh = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    File aar = a.file
    File dir = new File(aarRoot, "${a.groupId}/${a.artifactId}-${a.version}")
    File stamp = new File(dir, '.unpacked-from')
    File res = new File(dir, 'res')
    String stampText = PREP_VERSION + ' ' + aar.absolutePath + (jetify.contains("${a.groupId}:${a.artifactId}".toString()) ? ' jetified' : '')
    if (!stamp.isFile() || stamp.text != stampText || stamp.lastModified() < aar.lastModified()) {
        dir.deleteDir()
        dir.mkdirs()
        if (jetify.contains("${a.groupId}:${a.artifactId}".toString())) {
            // a support-library build: rewritten to AndroidX references, as the Android build's jetifier does
            File converted = new File(target, "jetified/${a.artifactId}-${a.version}.aar")
            converted.parentFile.mkdirs()
            def jetifier = com.android.tools.build.jetifier.processor.Processor.getField("Companion").get(null).createProcessor3(
                    com.android.tools.build.jetifier.core.config.ConfigParser.INSTANCE.loadDefaultConfig(),
                    false, false, true, false, false, (String) null)
            jetifier.transform([new com.android.tools.build.jetifier.processor.FileMapping(aar, converted)] as Set, false)
            aar = converted
        }
        unzip(aar, dir)
        if (res.isDirectory()) { sanitizeValues(res, new File(dir, 'macros.properties')); fresh << res }
        stamp.text = stampText
    }
    a.file = classpathJar(dir)
    a.artifactHandler = jarHandler
    def man = new groovy.xml.XmlSlurper(false, false).parse(new File(dir, 'AndroidManifest.xml'))
    String pkg = man.@package.text()
    libs << [artifact: a.toString(), pkg: pkg, dir: dir, res: (res.isDirectory() && res.list().length > 0) ? res : null]
}
if (fresh) {
    Properties macros = new Properties()
    libs.each { l -> File m = new File(l.dir, 'macros.properties'); if (m.isFile()) m.withInputStream { macros.load(it) } }
    def ref = ~/@macro\/([A-Za-z0-9_.]+)/
    fresh.each { res ->
        res.traverse(type: groovy.io.FileType.FILES, nameFilter: ~/.*\.xml/) { f ->
            String t = f.getText('UTF-8')
            if (!t.contains('@macro/')) return
            // a macro may name another macro: repeat until none is left
            for (int i = 0; i < 5 && t.contains('@macro/'); i++) {
                t = t.replaceAll(ref) { all, name ->
                    String v = macros.getProperty(name)
                    if (v == null) throw new IllegalStateException("android-prep: unknown macro ${name} in ${f}")
                    v
                }
            }
            f.setText(t, 'UTF-8')
        }
    }
}
// drop what earlier runs unpacked for AARs no longer resolved
Set<String> current = libs.collect { it.dir.canonicalPath } as Set
aarRoot.eachDir { g -> g.eachDir { d -> if (!current.contains(d.canonicalPath)) d.deleteDir() } }
log.info("android-prep: ${libs.size()} AARs on the class path")

// ---------------------------------------------------------------- 2. aapt: R.java + resources.ap_
def inputs = [manifest, appRes, appAssets] + libs.collect { it.res }.findAll { it != null }
long newestInput = 0L            // files and folders: a deleted file changes its folder's time
inputs.findAll { it.exists() }.each { f ->
    newestInput = Math.max(newestInput, f.lastModified())
    if (f.isDirectory()) f.traverse(type: groovy.io.FileType.ANY) { newestInput = Math.max(newestInput, it.lastModified()) }
}
File rStamp = new File(androidOut, 'aapt.stamp')
String aaptKey = ([PREP_VERSION, appPackage, fw] + libs.collect { it.artifact }).join('\n')
boolean upToDate = apk.isFile() && rStamp.isFile() && rStamp.text == aaptKey && apk.lastModified() >= newestInput

if (!upToDate) {
    if (!frameworkRes.isFile()) {
        throw new IllegalStateException("android-prep: ${frameworkRes} is missing")
    }
    rDir.deleteDir(); rDir.mkdirs(); androidOut.mkdirs()
    // R.java for the app package only (final ids); the AARs' R classes are written below from R.txt.
    // (aapt's --extra-packages would write the app's full R, ~2.5 MB, once per AAR package: 118 MB here)
    List<String> cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch',
                        '-M', manifest.path,
                        '-I', frameworkRes.path,
                        '-J', rDir.path,
                        '-F', apk.path,
                        '--output-text-symbols', androidOut.path]
    if (prop('android.extraPackages')) cmd += ['--extra-packages', prop('android.extraPackages')]
    if (appRes.isDirectory()) cmd += ['-S', appRes.path]
    libs.findAll { it.res != null }.each { cmd += ['-S', it.res.path] }   // first -S wins on a clash
    if (appAssets.isDirectory()) cmd += ['-A', appAssets.path]
    libs.each { l -> if (new File(l.dir, 'assets').list()) cmd += ['-A', new File(l.dir, 'assets').path] }   // e.g. libphonenumber's metadata
    log.info("android-prep: aapt with ${libs.count { it.res != null } + 1} res dirs")
    new File(androidOut, 'aapt-command.txt').text = cmd.join(' \\\n  ') + '\n'
    def pb = new ProcessBuilder(cmd).redirectErrorStream(true)
    Process p
    try { p = pb.start() } catch (IOException e) {
        throw new IllegalStateException('android-prep: cannot run aapt: run scripts/install-build-deps.sh (apt-get install -y aapt)', e)
    }
    String out = p.inputStream.text
    int rc = p.waitFor()
    new File(androidOut, 'aapt-output.txt').text = out
    if (rc != 0) {
        log.error(out.readLines().take(60).join('\n'))
        throw new IllegalStateException("android-prep: aapt failed (exit ${rc}); full output in ${androidOut}/aapt-output.txt")
    }

    // An AAR's classes use its own package's R (R.txt lists those symbols, ids unset); give every AAR
    // package an R class with just its symbols, ids and styleable indexes taken from the app's R.txt.
    Map<String, List<String>> appSymbols = [:]       // "type name" -> [javaType, value]
    new File(androidOut, 'R.txt').eachLine { line ->
        def m = line =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
        if (m) appSymbols["${m[0][2]} ${m[0][3]}".toString()] = [m[0][1], m[0][4]]
    }
    Map<String, Set<String>> symbolsByPackage = [:].withDefault { new TreeSet<String>() }
    libs.each { l ->
        File rtxt = new File(l.dir, 'R.txt')
        if (!l.pkg || l.pkg == appPackage || !rtxt.isFile()) return
        rtxt.eachLine { line ->
            def m = line =~ /^int(?:\[\])? (\w+) (\w+) /
            if (m) symbolsByPackage[l.pkg] << "${m[0][1]} ${m[0][2]}".toString()
        }
    }
    List<String> missing = []
    symbolsByPackage.each { pkg, keys ->
        Map<String, List<String>> byType = [:].withDefault { [] }
        keys.each { k ->
            def v = appSymbols[k]
            if (v == null) { missing << "${pkg} ${k}".toString(); return }
            def (type, name) = k.split(' ')
            String value = v[0] == 'int[]' ? "new int[] ${v[1]}" : v[1]
            byType[type] << "    public static ${v[0]} ${name} = ${value};".toString()
        }
        File f = new File(rDir, pkg.replace('.', '/') + '/R.java')
        f.parentFile.mkdirs()
        f.withWriter('UTF-8') { w ->
            w << "/* Written by build/android-prep.groovy from the AAR's R.txt and the app's R.txt. */\n"
            w << "package ${pkg};\n\npublic final class R {\n  private R() {}\n"
            byType.keySet().sort().each { t ->
                w << "  public static final class ${t} {\n    private ${t}() {}\n"
                byType[t].each { w << "  " << it << "\n" }
                w << "  }\n"
            }
            w << "}\n"
        }
    }
    new File(androidOut, 'R-missing.txt').text = missing.join('\n') + '\n'
    if (missing) log.info("android-prep: ${missing.size()} symbols of AAR R.txt files are not in the linked resources (see ${androidOut}/R-missing.txt)")
    log.info("android-prep: R classes for ${appPackage} and ${symbolsByPackage.size()} AAR packages")
    rStamp.text = aaptKey
} else {
    log.info('android-prep: resources up to date')
}
project.addCompileSourceRoot(rDir.path)

// ---------------------------------------------------------------- 2b. source roots
// src/main/java less the files that build-excluded.txt lists (path under src/main/java, then its reason):
// the compiled tree is a mirror of links in target/included-src. stubs/<lib>/ folders are main
// source roots; stubs/<name>-server/ folders (servers the start and the tests run) are test roots.
File javaDir = new File(basedir, 'src/main/java')
File mirror = new File(target, 'included-src')
Set<String> excluded = new File(basedir, 'build-excluded.txt').readLines('UTF-8')
        .collect { it.trim() }.findAll { it && !it.startsWith('#') }.collect { it.split(/\s+/)[0] } as Set
mirror.deleteDir()
int linked = 0
javaDir.traverse(type: groovy.io.FileType.FILES) { f ->
    String rel = javaDir.toPath().relativize(f.toPath()).toString()
    if (excluded.contains(rel) || !(rel.endsWith('.kt') || rel.endsWith('.java'))) return
    File link = new File(mirror, rel)
    link.parentFile.mkdirs()
    java.nio.file.Files.createSymbolicLink(link.toPath(), f.toPath())
    linked++
}
project.compileSourceRoots.remove(javaDir.path)
project.addCompileSourceRoot(mirror.path)
log.info("android-prep: ${linked} source files compiled, ${excluded.size()} left out (build-excluded.txt)")
File stubsDir = new File(basedir, "stubs")
if (stubsDir.isDirectory()) stubsDir.eachDir { d ->
    if (d.name.endsWith('-server')) project.addTestCompileSourceRoot(d.path) else project.addCompileSourceRoot(d.path)
}

// ---------------------------------------------------------------- 3. Robolectric's test_config.properties
File props = new File(testRes, 'com/android/tools/test_config.properties')
props.parentFile.mkdirs()
String text = [
    "android_merged_manifest=${manifest.absolutePath}",
    "android_resource_apk=${apk.absolutePath}",
    "android_custom_package=${appPackage}",
].join('\n') + '\n'
if (!props.isFile() || props.text != text) props.text = text
def r = new org.apache.maven.model.Resource()
r.directory = testRes.path
project.addTestResource(r)
