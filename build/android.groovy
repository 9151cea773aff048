// Android build steps that Maven has no plugin for, run by gmavenplus at generate-sources:
// 1. put each AAR's classes.jar on the classpath (Maven adds no type=aar artifact to it);
// 2. compile src/main/res with the AARs' res through Debian's aapt into target/resources.ap_ and R;
// 3. give each library package an R that reads the app R's ids;
// 4. fill target/src-main with src/main/java and stubs/ less the sources on EXCLUDED;
// 5. tell Robolectric where the resource APK and the manifest are.
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.nio.file.Files
import java.nio.file.Paths

// Sources that do not compile yet, relative to the project root. Each issue that brings a part into
// the build takes its files off this list; it ends empty.
def EXCLUDED = [
    'src/main/java/com/pellavio/android/adapter/HomeDaodianAdapter.kt',
    'src/main/java/com/pellavio/android/adapter/HomeDaodianFilterAdapter.kt',
    'src/main/java/com/pellavio/android/adapter/HomeDaodianFilterListAdapter.kt',
    'src/main/java/com/pellavio/android/adapter/HomeDaodianSaleAdapter.kt',
    'src/main/java/com/pellavio/android/adapter/HomeLifeAdapter.kt',
    'src/main/java/com/pellavio/android/adapter/HomeWaimaiAdapter.kt',
    'src/main/java/com/pellavio/android/ui/DaodianDataLoad.kt',
    'src/main/java/com/pellavio/android/ui/DelayedCategoriesFetch.kt',
    'src/main/java/com/pellavio/android/ui/FilterAnimatorListener.kt',
    'src/main/java/com/pellavio/android/ui/HomeFragment.kt',
    'src/main/java/com/pellavio/android/ui/HomeFragmentCollapseListener.kt',
    'src/main/java/com/pellavio/android/ui/HomeFragmentDataLoads.kt',
    'src/main/java/com/pellavio/android/ui/IndexDataLoad.kt',
    'src/main/java/com/pellavio/android/ui/LifeDataLoad.kt',
    'src/main/java/com/pellavio/android/ui/TakeDataLoad.kt',
]

def base = project.basedir
def target = new File(project.build.directory)
def aarRoot = new File(target, 'aar')
def appPackage = 'com.pellavio.android'

def run = { List cmd ->
    def proc = new ProcessBuilder(cmd.collect { it.toString() }).redirectErrorStream(true).start()
    def out = proc.inputStream.text
    if (proc.waitFor() != 0) {
        throw new IllegalStateException("${cmd[0]} failed:\n${out}")
    }
}

// aapt 10 reads API 29 resources only; rewrite what newer AARs hold (never the app's own res).
def fixRes = { File res ->
    res.eachDir { dir ->
        def m = dir.name =~ /-v(\d+)/
        if (m.find() && (m.group(1) as int) >= 30) {
            dir.deleteDir()
        }
    }
    res.eachFileRecurse { f ->
        if (!f.name.endsWith('.xml')) return
        def text = f.getText('UTF-8')
        def fixed = text
            .replaceAll(/(<attr name="android:[^"]+")\s+format="[^"]*"/, '$1')
            .replaceAll(/<attr format="[^"]*" (name="android:[^"]+")/, '<attr $1')
            .replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
            .replaceAll(/(?m)^.*android:lStar.*$\n?/, '')
        if (f.parentFile.name.startsWith('layout')) {
            fixed = fixed.replaceAll(/"@id\//, '"@+id/')
        }
        if (fixed != text) {
            f.setText(fixed, 'UTF-8')
        }
    }
}

def handler = new DefaultArtifactHandler('aar')
handler.addedToClasspath = true
handler.extension = 'jar'
handler.language = 'java'

def resDirs = []
def libraryPackages = [] as Set
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(aarRoot, "${a.groupId}-${a.artifactId}-${a.version}")
    if (!new File(dir, 'AndroidManifest.xml').exists()) {
        new java.util.zip.ZipFile(a.file).withCloseable { zip ->
            zip.entries().findAll { !it.directory }.each { e ->
                def out = new File(dir, e.name)
                out.parentFile.mkdirs()
                out.bytes = zip.getInputStream(e).bytes
            }
        }
        def res = new File(dir, 'res')
        if (res.isDirectory()) fixRes(res)
    }
    def classes = new File(dir, 'classes.jar')
    if (classes.exists()) {
        a.file = classes
        a.artifactHandler = handler
    }
    def res = new File(dir, 'res')
    if (res.isDirectory() && res.list().length > 0) resDirs << res
    libraryPackages << (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
}

// Resources: R.java for the app package, the resource APK for Robolectric.
def gen = new File(target, 'generated-sources/r')
gen.deleteDir()
gen.mkdirs()
def apk = new File(target, 'resources.ap_')
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest,
           '-I', project.properties['android.framework.res'], '-J', gen, '-F', apk,
           '-S', new File(base, 'src/main/res')]
def assets = new File(base, 'src/main/assets')
if (assets.isDirectory()) cmd += ['-A', assets]
resDirs.each { cmd += ['-S', it] }
run(cmd)

// The library R classes extend the app's, so a library's R.id.x resolves to the app's field.
def appR = new File(gen, appPackage.replace('.', '/') + '/R.java')
def rText = appR.getText('UTF-8').replace('public static final class ', 'public static class ')
appR.setText(rText, 'UTF-8')
def types = (rText =~ /public static class (\w+) \{/).collect { it[1] }
libraryPackages.remove(appPackage)
(libraryPackages + ['com.alibaba.triver']).each { pkg ->
    def extra = [styleable: pkg == 'androidx.core'
        ? '        public static final int ColorStateListItem_android_lStar = ColorStateListItem_lStar;\n' : '']
    def body = types.collect { t ->
        "    public static class ${t} extends ${appPackage}.R.${t} {\n${extra[t] ?: ''}    }\n"
    }.join('')
    def out = new File(gen, pkg.replace('.', '/') + '/R.java')
    out.parentFile.mkdirs()
    out.setText("package ${pkg};\n\npublic final class R {\n${body}}\n", 'UTF-8')
}

// Sources: src/main/java and stubs/ less EXCLUDED, linked into target/src-main; R beside them.
def srcMain = new File(target, 'src-main')
srcMain.deleteDir()
srcMain.mkdirs()
def excluded = EXCLUDED as Set
['src/main/java', 'stubs'].each { root ->
    def rootDir = new File(base, root)
    if (!rootDir.isDirectory()) return
    rootDir.eachFileRecurse { f ->
        if (!f.isFile()) return
        def rel = base.toPath().relativize(f.toPath()).toString()
        if (excluded.contains(rel)) return
        def link = new File(srcMain, rel)
        link.parentFile.mkdirs()
        Files.createSymbolicLink(link.toPath(), f.toPath())
    }
}
project.addCompileSourceRoot(gen.path)

// Robolectric reads these keys in its default (binary) resource mode.
def config = new File(target, 'test-classes/com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = "android_resource_apk=${apk.absolutePath}\n" +
        "android_custom_package=${appPackage}\n" +
        "android_merged_manifest=${manifest.absolutePath}\n"
