// Runs in generate-sources (gmavenplus). Stages the sources that compile, and turns the AAR dependencies copied by maven-dependency-plugin
// into things plain Maven understands:
//   * classes.jar (+ libs/*.jar) of every AAR  -> target/classes (main AARs) or target/test-classes (test-only AARs)
//   * all res/ folders + src/main/res          -> one resource table (target/resources.ap_) via aapt
//   * R.java for the app package (aapt) and an R class for every library package, built from the
//     library's R.txt with the IDs of the merged table (like AGP's non-namespaced R classes)
//   * Robolectric config: com/android/tools/test_config.properties and robolectric-deps.properties
import java.nio.file.*
import java.util.zip.ZipFile

def fail = { String msg -> throw new org.apache.maven.plugin.MojoExecutionException(msg) }
def target      = new File(project.build.directory)
def props       = project.properties
def aarDir      = new File(target, 'aar')
def exploded    = new File(target, 'aar-exploded')
def mainOut     = new File(project.build.outputDirectory)
def testOut     = new File(project.build.testOutputDirectory)
def genMain     = new File(props['android.gen.dir'])
def genTest     = new File(props['android.gen.test.dir'])
def resApk      = new File(target, 'resources.ap_')
def manifest    = new File(props['android.manifest'])
def appRes      = new File(props['android.res.dir'])
def mode        = props['android.aapt'] ?: 'debian'

def unzip = { File zip, File dest, Closure<Boolean> want ->
    def root = dest.canonicalFile.toPath()
    new ZipFile(zip).withCloseable { zf ->
        zf.entries().each { e ->
            if (e.directory || !want(e.name)) return
            def out = root.resolve(e.name).normalize()
            if (!out.startsWith(root)) fail("bad zip entry ${e.name} in ${zip}")
            Files.createDirectories(out.parent)
            zf.getInputStream(e).withCloseable { Files.copy(it, out, StandardCopyOption.REPLACE_EXISTING) }
        }
    }
}
def classEntry = { String n -> !(n ==~ /(?i)META-INF\/(MANIFEST\.MF|.*\.(SF|RSA|DSA|EC))/) }

// 0. stage src/main/java into target/src-main, leaving out the files named in ${sources.left.out}
def srcMain = new File(project.basedir, 'src/main/java')
def staged = new File(target, 'src-main')
def leftOut = (props['sources.left.out'] ?: '').split(/\s+/).findAll { it } as Set
def unknown = leftOut.findAll { !new File(srcMain, it).file }
if (unknown) fail("sources.left.out names files that do not exist: ${unknown}")
staged.deleteDir()
srcMain.eachFileRecurse { f ->
    def rel = srcMain.toPath().relativize(f.toPath()).toString().replace('\\', '/')
    if (!f.file || rel in leftOut) return
    def out = new File(staged, rel); out.parentFile.mkdirs()
    Files.copy(f.toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING)
}
log.info("android: src/main/java staged, ${leftOut.size()} files left out")

// 1. explode AARs, copy their classes onto the class path
def libs = []
[main: mainOut, test: testOut].each { scope, classesDir ->
    def aars = new File(aarDir, scope).listFiles({ f -> f.name.endsWith('.aar') } as FileFilter) ?: []
    aars.sort { it.name }.each { aar ->
        def dir = new File(exploded, "${scope}/${aar.name - '.aar'}")
        dir.deleteDir()
        unzip(aar, dir) { n -> n in ['classes.jar', 'AndroidManifest.xml', 'R.txt'] || n.startsWith('res/') || (n.startsWith('libs/') && n.endsWith('.jar')) }
        def jars = [new File(dir, 'classes.jar')] + ((new File(dir, 'libs').listFiles() ?: []) as List)
        jars.findAll { it.file }.each { unzip(it, classesDir, classEntry) }
        def pkg = new groovy.xml.XmlSlurper().parse(new File(dir, 'AndroidManifest.xml')).@package.toString()
        libs << [scope: scope, dir: dir, pkg: pkg, res: new File(dir, 'res'), rtxt: new File(dir, 'R.txt')]
    }
}
log.info("android: ${libs.size()} AARs exploded (${libs.count { it.scope == 'main' }} main, ${libs.count { it.scope == 'test' }} test)")

// 2. one resource table: app res first (wins), then library res as overlays
def resLibs = libs.findAll { it.res.directory }
def work = new File(target, 'aapt'); work.deleteDir(); work.mkdirs()
def symbols = new File(work, 'R.txt')
def appGen = new File(work, 'java'); appGen.mkdirs()
def run = { List<String> cmd ->
    def p = new ProcessBuilder(cmd).redirectErrorStream(true).start()
    def text = p.inputStream.text
    if (p.waitFor() != 0) fail("command failed (${p.exitValue()}): ${cmd.take(6).join(' ')} ...\n${text}")
    if (text.trim()) log.debug(text)
}
if (mode == 'debian') {
    // Debian's aapt 10.x predates two things that current AARs use; patch the exploded copies:
    //  <id name="x"/> (aapt2-only shorthand) and android:lStar (API 31, missing from framework-res 29)
    resLibs.each { lib ->
        lib.res.eachFileRecurse { f ->
            if (!(f.parentFile.name.startsWith('values') && f.name.endsWith('.xml'))) return
            def s = f.getText('UTF-8')
            def t = s.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item name="$1" type="id"/>')
                     .replaceAll(/\s*<attr name="android:lStar"\s*\/>/, '')
            if (t != s) f.setText(t, 'UTF-8')
        }
    }
    def cmd = [props['android.aapt.exe'], 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
               '-M', manifest.path, '-I', props['android.framework.res'],
               '-J', appGen.path, '-F', resApk.path, '--output-text-symbols', work.path,
               '-S', appRes.path]
    resLibs.each { cmd += ['-S', it.res.path] }
    run(cmd)
} else { // 'maven': aapt2 from com.android.tools.build:aapt2 (unpacked by the aapt2-from-maven profile)
    def aapt2 = new File(props['android.aapt2.exe']); aapt2.setExecutable(true)
    def flat = new File(work, 'flat'); flat.mkdirs()
    def zips = []
    resLibs.eachWithIndex { lib, i ->
        def z = new File(flat, String.format('%03d-%s.zip', i, lib.pkg))
        run([aapt2.path, 'compile', '--dir', lib.res.path, '-o', z.path]); zips << z
    }
    def appZip = new File(flat, 'app.zip')
    run([aapt2.path, 'compile', '--dir', appRes.path, '-o', appZip.path])
    def cmd = [aapt2.path, 'link', '-I', props['org.robolectric:android-all:jar'], '--manifest', manifest.path, '--auto-add-overlay',
               '-o', resApk.path, '--java', appGen.path, '--output-text-symbols', symbols.path]
    zips.each { cmd += ['-R', it.path] }
    cmd << appZip.path
    run(cmd)
}

// 3. R classes: app R from aapt, library R classes from each R.txt with the merged IDs
def merged = [:]
symbols.eachLine { l -> def p = l.split(' ', 4); if (p.length == 4) merged["${p[1]} ${p[2]}"] = p }
[genMain, genTest].each { it.deleteDir(); it.mkdirs() }
appGen.eachFileRecurse { f ->
    if (!f.file) return
    def out = new File(genMain, appGen.toPath().relativize(f.toPath()).toString())
    out.parentFile.mkdirs(); Files.copy(f.toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING)
}
def done = [] as Set
int missing = 0
libs.findAll { it.rtxt.file && it.rtxt.length() > 0 && it.pkg != project.properties['android.package'] }.each { lib ->
    if (!done.add(lib.pkg)) return
    def byType = new TreeMap()
    lib.rtxt.eachLine { l ->
        def p = l.split(' ', 4); if (p.length < 4) return
        def m = merged["${p[1]} ${p[2]}"]
        if (m == null) { missing++; return }
        byType.computeIfAbsent(p[1]) { [] } << "    public static ${m[0]} ${m[2]} = ${m[3]};"
    }
    def sb = new StringBuilder("/* generated from ${lib.dir.name}/R.txt */\npackage ${lib.pkg};\n\npublic final class R {\n")
    byType.each { type, fields -> sb << "  public static final class ${type} {\n" << fields.join('\n') << "\n  }\n" }
    sb << '}\n'
    def out = new File(lib.scope == 'main' ? genMain : genTest, lib.pkg.replace('.', '/') + '/R.java')
    out.parentFile.mkdirs(); out.text = sb.toString()
}
log.info("android: resources.ap_ built with ${mode} aapt from ${resLibs.size()} library res dirs; ${done.size()} library R classes" + (missing ? " (${missing} symbols absent from the merged table were skipped)" : ''))

// 4. Robolectric wiring (read from the test class path)
def cfg = new File(testOut, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = """android_merged_manifest=${manifest.absolutePath}
android_resource_apk=${resApk.absolutePath}
android_custom_package=${props['android.package']}
"""
def deps = new File(testOut, 'robolectric-deps.properties')
deps.text = "org.robolectric\\:android-all\\:${props['android.all.version']}=${props['org.robolectric:android-all:jar']}\n"
