// AarTool: the small pieces of an Android build that Maven lacks.
// Run with the JDK's source launcher (no compile step):  java tools/AarTool.java <command> ...
//
//   unpack    <aarList> <targetDir> <excludeIndex|-> <localRepo>
//                                     unpack every AAR named in <aarList> (a class path written by
//                                     dependency:build-classpath) into <targetDir>/aars/<name>/ and
//                                     merge classes.jar + libs/*.jar into <targetDir>/classes
//   excludes  <list> <sourceDir> <out>  fail when the list (one path a line, '#' starts a comment)
//                                     names a file that <sourceDir> does not hold; write its paths
//                                     alone to <out>, for Ant's excludesfile
//   resources <key=value>...          merge manifests, link with aapt2, generate library R classes and
//                                     Robolectric's com/android/tools/test_config.properties
import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

public class AarTool {
  static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
  static final String TOOLS_NS = "http://schemas.android.com/tools";
  /** Part of the up-to-date stamps: bump it when a change here must redo unpack/resources. */
  static final String VERSION = "4";

  public static void main(String[] args) throws Exception {
    if (args.length == 0) usage();
    switch (args[0]) {
      case "unpack" -> unpack(Path.of(args[1]), Path.of(args[2]), args[3], Path.of(args[4]));
      case "resources" -> resources(parseKv(Arrays.copyOfRange(args, 1, args.length)));
      case "excludes" -> excludes(Path.of(args[1]), Path.of(args[2]), Path.of(args[3]));
      default -> usage();
    }
  }

  static void usage() {
    System.err.println("usage: AarTool unpack|resources|excludes ...");
    System.exit(2);
  }

  static Map<String, String> parseKv(String[] a) {
    Map<String, String> m = new LinkedHashMap<>();
    for (String s : a) {
      int i = s.indexOf('=');
      if (i < 0) throw new IllegalArgumentException("expected key=value: " + s);
      m.put(s.substring(0, i), s.substring(i + 1));
    }
    return m;
  }

  static void excludes(Path list, Path src, Path out) throws IOException {
    List<String> missing = new ArrayList<>(), paths = new ArrayList<>();
    for (String line : Files.readAllLines(list)) {
      String path = line.split("#", 2)[0].trim();
      if (!path.isEmpty() && !Files.isRegularFile(src.resolve(path))) missing.add(path);
      if (!path.isEmpty()) paths.add(path + "\n");
    }
    Files.createDirectories(out.getParent());
    Files.writeString(out, String.join("", paths));
    if (!missing.isEmpty()) {
      System.err.println(list + " names files that do not exist: " + missing);
      System.exit(1);
    }
  }

  static void log(String s) { System.out.println("[aartool] " + s); }

  // ------------------------------------------------------------------------------------------
  // unpack: AARs -> target/aars/<name>/ (res, R.txt, manifest, assets) + classes into target/classes
  // ------------------------------------------------------------------------------------------
  static void unpack(Path aarList, Path target, String excludeIndex, Path repo) throws Exception {
    String cp = Files.readString(aarList).trim();
    List<Path> aars = cp.isEmpty() ? List.of()
        : Arrays.stream(cp.split(Pattern.quote(File.pathSeparator))).map(String::trim).filter(s -> !s.isEmpty()).map(Path::of).toList();
    Set<String> excluded = new HashSet<>();
    if (!excludeIndex.equals("-") && !excludeIndex.isBlank()) {
      for (String line : Files.readAllLines(Path.of(excludeIndex))) if (!line.isBlank()) excluded.add(line.split("\\|")[0].replaceAll(":[^:]*$", ""));
    }
    Path aarsDir = target.resolve("aars");
    Path classes = target.resolve("classes");
    Path stamp = aarsDir.resolve("stamp.txt");
    String key = sha(VERSION + "|" + cp + "|" + new TreeSet<>(excluded));
    if (Files.exists(stamp) && Files.readString(stamp).equals(key) && Files.isDirectory(classes)) {
      log("AARs unchanged (" + aars.size() + "), nothing to unpack");
      return;
    }
    deleteTree(aarsDir);
    deleteTree(classes);
    Files.createDirectories(aarsDir);
    Files.createDirectories(classes);
    long t0 = System.currentTimeMillis();
    StringBuilder index = new StringBuilder();
    Map<String, StringBuilder> services = new TreeMap<>();
    Map<String, String> owner = new HashMap<>();
    int n = 0, dup = 0;
    for (Path aar : aars) {
      // .../<group path>/<artifactId>/<version>/<artifactId>-<version>.aar
      String version = aar.getParent().getFileName().toString();
      String artifactId = aar.getParent().getParent().getFileName().toString();
      String ga = groupOf(aar, repo) + ":" + artifactId;
      if (excluded.contains(ga)) continue;
      String name = artifactId + "-" + version;
      Path dir = aarsDir.resolve(name);
      Files.createDirectories(dir);
      String pkg = "";
      try (ZipFile zf = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(zf.entries())) {
          if (e.isDirectory()) continue;
          String en = e.getName();
          if (en.equals("classes.jar") || (en.startsWith("libs/") && en.endsWith(".jar"))) {
            try (InputStream in = zf.getInputStream(e)) {
              int[] counts = mergeJar(in, classes, artifactId, services, owner, name);
              dup += counts[0];
            }
          } else {
            Path outFile = safe(dir, en);
            Files.createDirectories(outFile.getParent());
            try (InputStream in = zf.getInputStream(e)) { Files.copy(in, outFile, StandardCopyOption.REPLACE_EXISTING); }
          }
        }
      }
      fixResourcesForDebianAapt(dir.resolve("res"));
      Path manifest = dir.resolve("AndroidManifest.xml");
      if (Files.exists(manifest)) {
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (m.find()) pkg = m.group(1);
      }
      index.append(ga).append(':').append(version).append('|').append(pkg).append('|').append(name).append('\n');
      n++;
    }
    for (var e : services.entrySet()) {
      Path f = classes.resolve(e.getKey());
      Files.createDirectories(f.getParent());
      Files.writeString(f, e.getValue().toString());
    }
    Files.writeString(aarsDir.resolve("index.txt"), index.toString());
    Files.writeString(stamp, key);
    log("unpacked " + n + " AARs into " + classes + " (" + dup + " duplicate class entries skipped) in "
        + (System.currentTimeMillis() - t0) + " ms");
  }

  /**
   * AARs are built with a newer aapt2 than Debian's (2.19), which predates a few forms they use
   * (macro, overlayable, staging public groups ...). Rewrite those into what it reads.
   */
  static void fixResourcesForDebianAapt(Path res) throws IOException {
    if (!Files.isDirectory(res)) return;
    // <macro name="m">value</macro> is unknown to Debian's aapt2: it gets the value in place of each @macro/m
    Map<String, String> macros = new HashMap<>();
    try (Stream<Path> s = Files.walk(res, 2)) {
      for (Path f : s.filter(p -> p.toString().endsWith(".xml")).toList()) {
        Matcher m = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>").matcher(Files.readString(f));
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
      }
    }
    try (Stream<Path> s = Files.walk(res, 2)) {
      for (Path f : s.filter(p -> p.toString().endsWith(".xml")).toList()) {
        String x = Files.readString(f), y = x;
        for (int i = 0; i < 4 && y.contains("@macro/"); i++) {
          Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(y);
          y = m.replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), "@null")));
        }
        if (!f.getParent().getFileName().toString().startsWith("values")) {
          // Debian's aapt2 takes an id only where it is declared first: declare it at every use
          y = y.replaceAll("\"@id/", "\"@+id/");
          if (!y.equals(x)) Files.writeString(f, y);
          continue;
        }
        y = y.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        y = y.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
        // <attr name="android:x" format="..."/> in a styleable: newer aapt2 ignores the format, Debian's
        // takes it for a second definition of the framework attribute
        y = y.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
        y = y.replaceAll("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"", "<attr name=\"$1\"");
        y = y.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([0-9.]+%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
        y = y.replaceAll("(?s)<(macro|overlayable|staging-public-group|staging-public-group-final|public-group)\\b.*?</\\1>", "");
        if (!y.equals(x)) Files.writeString(f, y);
      }
    }
  }

  static String groupOf(Path aar, Path repo) {
    // <repo>/<group path>/<artifactId>/<version>/<file>
    Path rel = repo.toAbsolutePath().normalize().relativize(aar.toAbsolutePath().normalize().getParent().getParent().getParent());
    return rel.toString().replace(File.separatorChar, '.');
  }

  /** Merges one jar into dir. Returns {duplicates}. */
  static int[] mergeJar(InputStream in, Path dir, String artifactId, Map<String, StringBuilder> services,
      Map<String, String> owner, String name) throws IOException {
    int dup = 0;
    ZipInputStream zin = new ZipInputStream(in);
    for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
      if (e.isDirectory()) continue;
      String en = e.getName();
      if (en.startsWith("META-INF/services/")) {
        services.computeIfAbsent(en, k -> new StringBuilder()).append(new String(zin.readAllBytes(), StandardCharsets.UTF_8)).append('\n');
        continue;
      }
      if (en.equals("META-INF/MANIFEST.MF") || en.matches("META-INF/[^/]*\\.(SF|RSA|DSA|EC)")) continue;
      if (en.startsWith("META-INF/") && en.endsWith(".kotlin_module")) {
        // Kotlin finds top-level functions through these; names clash across AARs
        // (e.g. two "release.kotlin_module"), so give each a unique file name.
        en = "META-INF/" + artifactId + "__" + en.substring("META-INF/".length()).replace('/', '_');
      }
      Path out = safe(dir, en);
      String prev = owner.putIfAbsent(en, name);
      if (prev != null) {
        if (en.endsWith(".class")) dup++;
        continue;  // first one wins, like a class path
      }
      Files.createDirectories(out.getParent());
      Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
    }
    return new int[] {dup};
  }

  static Path safe(Path dir, String entry) {
    Path p = dir.resolve(entry).normalize();
    if (!p.startsWith(dir)) throw new IllegalArgumentException("bad zip entry " + entry);
    return p;
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path q : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(q);
    }
  }

  static String sha(String s) throws Exception {
    byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
    return HexFormat.of().formatHex(d);
  }

  // ------------------------------------------------------------------------------------------
  // resources
  // ------------------------------------------------------------------------------------------
  record Lib(String gav, String pkg, Path dir) {}

  /**
   * keys: app (module dir), out (work dir), rsrc (generated R sources), testres (generated test
   * resources), indexes (comma list of aars/index.txt), framework (framework-res.apk), aapt,
   * package, minSdk, targetSdk
   */
  static void resources(Map<String, String> o) throws Exception {
    long t0 = System.currentTimeMillis();
    Path app = Path.of(o.get("app"));
    Path out = Path.of(o.get("out"));
    Path rsrc = Path.of(o.get("rsrc"));
    Path testres = Path.of(o.get("testres"));
    String pkg = o.get("package");
    List<Lib> libs = new ArrayList<>();
    for (String idx : o.get("indexes").split(",")) {
      Path index = Path.of(idx.trim());
      for (String line : Files.readAllLines(index)) {
        if (line.isBlank()) continue;
        String[] f = line.split("\\|", -1);
        libs.add(new Lib(f[0], f[1], index.getParent().resolve(f[2])));
      }
    }
    Path appRes = app.resolve("src/main/res");
    Path appAssets = app.resolve("src/main/assets");
    Path appManifest = app.resolve("src/main/AndroidManifest.xml");

    // inputs -> stamp, so an unchanged build does nothing
    List<Path> inputs = new ArrayList<>(List.of(appManifest));
    for (Path d : List.of(appRes, appAssets)) if (Files.isDirectory(d)) try (Stream<Path> s = Files.walk(d)) { s.filter(Files::isRegularFile).forEach(inputs::add); }
    StringBuilder sig = new StringBuilder(VERSION + o);
    for (Path p : inputs) sig.append(p).append(Files.getLastModifiedTime(p)).append(Files.size(p));
    for (Lib l : libs) sig.append(l.gav()).append(l.dir());
    String stampKey = sha(sig.toString());
    Path stamp = out.resolve("stamp.txt");
    if (Files.exists(stamp) && Files.readString(stamp).equals(stampKey) && Files.exists(out.resolve("resources.ap_"))) {
      log("resources unchanged, nothing to do");
      return;
    }
    deleteTree(out);
    deleteTree(rsrc);
    Files.createDirectories(out);
    Files.createDirectories(rsrc);

    // 1. merged manifest: the app's plus the components of every library (Robolectric reads it)
    Path merged = out.resolve("AndroidManifest.xml");
    mergeManifests(appManifest, libs, merged, pkg);

    // 2. aapt: one resource table for app + libraries; app res first (highest priority).
    //    The merged manifest goes into the .ap_ too: Robolectric registers activities etc. from
    //    the binary manifest in the resource apk.
    Path aaptManifest = merged;
    Files.createDirectories(out.resolve("aapt"));
    // Debian's framework-res.apk is Android 10 (API 29); AARs refer to newer framework resources
    // (e.g. android:attr/lStar, API 31). Build a small "android" package with those, at their
    // real ids (read from android-all), and give it to aapt as a second -I.
    List<Path> resDirs = new ArrayList<>();
    if (Files.isDirectory(appRes)) resDirs.add(appRes);
    for (Lib l : libs) if (Files.isDirectory(l.dir().resolve("res"))) resDirs.add(l.dir().resolve("res"));
    List<Path> scan = new ArrayList<>(resDirs);
    scan.add(merged);
    Path extras = frameworkExtras(scan, Path.of(o.get("framework")), Path.of(o.get("androidAll")), out.resolve("framework-extras"), o.getOrDefault("aapt", "aapt"));

    // aapt2 (from Debian's aapt package): it keeps the fixed ids of the app's public.xml for every
    // type (aapt1 cannot place attr or anim ids). Each res folder is compiled on its own, libraries
    // once (cached beside out/), then all are linked as overlays, the app's last so that it wins.
    Path compiled = out.resolveSibling(out.getFileName() + "-compiled");
    Files.createDirectories(compiled);
    List<String> cmd = new ArrayList<>(List.of("aapt2", "link", "--auto-add-overlay", "--warn-manifest-validation",
        "--min-sdk-version", o.getOrDefault("minSdk", "24"), "--target-sdk-version", o.getOrDefault("targetSdk", "35"),
        "--manifest", aaptManifest.toString(), "-I", o.get("framework"),
        "--java", out.resolve("r-app").toString(), "-o", out.resolve("resources.ap_").toString(),
        "--output-text-symbols", out.resolve("R.txt").toString()));
    if (extras != null) { cmd.add("-I"); cmd.add(extras.toString()); }
    for (Lib l : libs) {
      if (!Files.isDirectory(l.dir().resolve("res"))) continue;
      // named by the unpacked folder's time too, so that a new unpack is compiled anew
      Path zip = compiled.resolve(l.dir().getFileName() + "-" + Files.getLastModifiedTime(l.dir()).toMillis() + ".zip");
      if (!Files.exists(zip)) aapt2Compile(l.dir().resolve("res"), zip, out);
      cmd.add("-R"); cmd.add(zip.toString());
    }
    if (Files.isDirectory(appRes)) {
      Path zip = out.resolve("app-res.zip");
      aapt2Compile(appRes, zip, out);
      cmd.add("-R"); cmd.add(zip.toString());
    }
    if (Files.isDirectory(appAssets)) { cmd.add("-A"); cmd.add(appAssets.toString()); }
    Files.createDirectories(out.resolve("r-app"));
    run(cmd, out);
    // the libraries' assets/ go into the .ap_ afterwards (the app's, then the first library's, win)
    addLibraryAssets(out.resolve("resources.ap_"), libs);

    // 3. R classes: the app's from aapt, each library's from its R.txt with the final ids
    try (Stream<Path> s = Files.walk(out.resolve("r-app"))) {
      for (Path f : s.filter(x -> x.toString().endsWith(".java")).toList()) {
        Path dest = rsrc.resolve(out.resolve("r-app").relativize(f));
        Files.createDirectories(dest.getParent());
        Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING);
      }
    }
    Map<String, String> finalIds = new HashMap<>();        // "type name" -> value text
    for (String line : Files.readAllLines(out.resolve("R.txt"))) {
      String[] f = line.split(" ", 4);
      if (f.length == 4) finalIds.put(f[1] + " " + f[2], f[3]);
    }
    Map<String, Map<String, String>> byPkg = new TreeMap<>();   // pkg -> "type name" -> java type
    for (Lib l : libs) {
      Path rtxt = l.dir().resolve("R.txt");
      if (l.pkg().isEmpty() || l.pkg().equals(pkg) || !Files.exists(rtxt)) continue;
      Map<String, String> m = byPkg.computeIfAbsent(l.pkg(), k -> new TreeMap<>());
      for (String line : Files.readAllLines(rtxt)) {
        String[] f = line.split(" ", 4);
        if (f.length == 4) m.put(f[1] + " " + f[2], f[0]);
      }
    }
    int missing = 0, fields = 0;
    for (var e : byPkg.entrySet()) {
      Map<String, StringBuilder> classes = new TreeMap<>();
      for (var f : e.getValue().entrySet()) {
        String[] tn = f.getKey().split(" ");
        String v = finalIds.get(f.getKey());
        if (v == null) {
          if (missing++ < 10) log("  " + e.getKey() + ".R: " + f.getKey() + " is not in the final resource table");
          v = f.getValue().equals("int[]") ? "{ }" : "0";
        }
        StringBuilder sb = classes.computeIfAbsent(tn[0], k -> new StringBuilder());
        if (f.getValue().equals("int[]")) sb.append("    public static final int[] ").append(tn[1]).append(" = ").append(v).append(";\n");
        else sb.append("    public static final int ").append(tn[1]).append(" = ").append(v).append(";\n");
        fields++;
      }
      StringBuilder src = new StringBuilder("/* generated by tools/AarTool.java from the library's R.txt and the app's final ids */\n");
      src.append("package ").append(e.getKey()).append(";\n\npublic final class R {\n  private R() {}\n");
      for (var c : classes.entrySet()) {
        src.append("  public static final class ").append(c.getKey()).append(" {\n    private ").append(c.getKey()).append("() {}\n")
            .append(c.getValue()).append("  }\n");
      }
      src.append("}\n");
      Path dest = rsrc.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(dest.getParent());
      Files.writeString(dest, src);
    }

    // 4. Robolectric finds the manifest and the resources through this file on the test class path
    Path cfg = testres.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Files.writeString(cfg, "android_merged_manifest=" + merged.toAbsolutePath() + "\n"
        + "android_resource_apk=" + out.resolve("resources.ap_").toAbsolutePath() + "\n"
        + "android_custom_package=" + pkg + "\n");
    Files.writeString(stamp, stampKey);
    log("resources: " + libs.size() + " libraries, " + byPkg.size() + " library R classes (" + fields + " fields, "
        + missing + " not found), aapt + R in " + (System.currentTimeMillis() - t0) + " ms");
  }

  static void aapt2Compile(Path res, Path zip, Path out) throws Exception {
    run(List.of("aapt2", "compile", "--dir", res.toString(), "-o", zip.toString()), out);
  }

  static void run(List<String> cmd, Path out) throws Exception {
    Files.writeString(out.resolve("aapt/command.txt"), String.join(" ", cmd) + "\n");
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String aaptOut = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    if (p.waitFor() != 0) {
      System.out.println(aaptOut);
      throw new IllegalStateException("aapt2 failed; command in " + out.resolve("aapt/command.txt"));
    }
  }

  static final Pattern FW_ATTR = Pattern.compile("(?:\\sandroid:([A-Za-z_][A-Za-z0-9_]*)\\s*=|<(?:attr|item)\\s+name=\"android:([A-Za-z_][A-Za-z0-9_]*)\"|\\?android:(?:attr/)?([A-Za-z_][A-Za-z0-9_]*)(?![A-Za-z0-9_/]))");
  static final Pattern FW_REF = Pattern.compile("@\\+?android:([a-z]+)/([A-Za-z0-9_.]+)");

  static Path frameworkExtras(List<Path> resDirs, Path frameworkApk, Path androidAll, Path work, String aapt) throws Exception {
    // what Debian's framework has
    Process p = new ProcessBuilder(aapt, "dump", "resources", frameworkApk.toString()).redirectErrorStream(true).start();
    Set<String> have = new HashSet<>();
    Matcher sm = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+)/(\\S+):").matcher(new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    while (sm.find()) have.add(sm.group(1) + "/" + sm.group(2));
    p.waitFor();
    // what the resources refer to
    Map<String, Set<Path>> wanted = new TreeMap<>();
    for (Path res : resDirs) {
      try (Stream<Path> s = Files.isDirectory(res) ? Files.walk(res) : Stream.of(res)) {
        for (Path f : s.filter(x -> x.toString().endsWith(".xml")).toList()) {
          String x = Files.readString(f);
          Matcher m = FW_ATTR.matcher(x);
          while (m.find()) {
            String n = m.group(1) != null ? m.group(1) : m.group(2) != null ? m.group(2) : m.group(3);
            wanted.computeIfAbsent("attr/" + n, k -> new HashSet<>()).add(f);
          }
          m = FW_REF.matcher(x);
          while (m.find()) wanted.computeIfAbsent(m.group(1) + "/" + m.group(2), k -> new HashSet<>()).add(f);
        }
      }
    }
    wanted.keySet().removeAll(have);
    if (wanted.isEmpty()) return null;
    // their ids on Android 15: android.R$<type>.<name> in android-all
    Map<String, Integer> ids = new TreeMap<>();
    List<String> unknown = new ArrayList<>();
    try (URLClassLoader cl = new URLClassLoader(new URL[] {androidAll.toUri().toURL()}, ClassLoader.getPlatformClassLoader())) {
      for (String k : wanted.keySet()) {
        String[] tn = k.split("/", 2);
        try {
          Class<?> c = Class.forName("android.R$" + tn[0], false, cl);
          ids.put(k, c.getField(tn[1].replace('.', '_')).getInt(null));
        } catch (ReflectiveOperationException e) {
          unknown.add(k);
        }
      }
    }
    if (!unknown.isEmpty()) {
      // newer than the SDK we run on (or private): an API 35 device does not have them either
      log("framework resources unknown to android-all, removed from the resources that use them: " + unknown);
      for (String k : unknown) for (Path f : wanted.get(k)) stripFrameworkRef(f, k);
    }
    if (ids.isEmpty()) return null;
    Path res = work.resolve("res/values");
    Files.createDirectories(res);
    StringBuilder values = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    for (var e : ids.entrySet()) {
      String[] tn = e.getKey().split("/", 2);
      String type = tn[0], name = tn[1];
      values.append("  ").append(switch (type) {
        case "attr" -> "<attr name=\"" + name + "\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>";
        case "style" -> "<style name=\"" + name + "\"/>";
        case "id" -> "<item type=\"id\" name=\"" + name + "\"/>";
        case "string" -> "<string name=\"" + name + "\"></string>";
        case "dimen" -> "<dimen name=\"" + name + "\">0dp</dimen>";
        case "integer" -> "<integer name=\"" + name + "\">0</integer>";
        case "bool" -> "<bool name=\"" + name + "\">false</bool>";
        default -> "<item type=\"" + type + "\" name=\"" + name + "\">#00000000</item>";
      }).append('\n');
      pub.append("  <public type=\"").append(type).append("\" name=\"").append(name).append("\" id=\"0x")
          .append(String.format("%08x", e.getValue())).append("\"/>\n");
    }
    Files.writeString(res.resolve("values.xml"), values.append("</resources>\n"));
    Files.writeString(res.resolve("public.xml"), pub.append("</resources>\n"));
    Files.writeString(work.resolve("AndroidManifest.xml"), "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
        + "<manifest xmlns:android=\"" + ANDROID_NS + "\" package=\"android\"><application/></manifest>\n");
    Path apk = work.resolve("framework-extras.apk");
    Process ap = new ProcessBuilder(aapt, "package", "-f", "-x", "-M", work.resolve("AndroidManifest.xml").toString(),
        "-S", work.resolve("res").toString(), "-F", apk.toString()).redirectErrorStream(true).start();
    String aout = new String(ap.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    if (ap.waitFor() != 0) { System.out.println(aout); throw new IllegalStateException("aapt failed on " + work); }
    List<String> names = new ArrayList<>(ids.keySet());
    log("framework-extras.apk: " + ids.size() + " framework resources newer than framework-res.apk: "
        + (names.size() > 8 ? names.subList(0, 8) + " ..." : names));
    return apk;
  }

  static void stripFrameworkRef(Path f, String typeName) throws IOException {
    String[] tn = typeName.split("/", 2);
    String x = Files.readString(f), n = Pattern.quote(tn[1]);
    if (tn[0].equals("attr")) {
      x = x.replaceAll("<attr\\s+name=\"android:" + n + "\"\\s*/>", "");
      x = x.replaceAll("(?s)<item\\s+name=\"android:" + n + "\"\\s*>.*?</item>", "");
      x = x.replaceAll("\\sandroid:" + n + "\\s*=\\s*\"[^\"]*\"", "");
    }
    Files.writeString(f, x);
  }

  static void addLibraryAssets(Path apk, List<Lib> libs) throws IOException {
    List<Path> dirs = libs.stream().map(l -> l.dir().resolve("assets")).filter(Files::isDirectory).toList();
    if (dirs.isEmpty()) return;
    Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
    Set<String> seen = new HashSet<>();
    try (ZipFile in = new ZipFile(apk.toFile()); ZipOutputStream zout = new ZipOutputStream(Files.newOutputStream(tmp))) {
      for (ZipEntry e : Collections.list(in.entries())) {
        seen.add(e.getName());
        ZipEntry ne = new ZipEntry(e.getName());
        if (e.getMethod() == ZipEntry.STORED) { ne.setMethod(ZipEntry.STORED); ne.setSize(e.getSize()); ne.setCrc(e.getCrc()); }
        zout.putNextEntry(ne);
        try (InputStream is = in.getInputStream(e)) { is.transferTo(zout); }
        zout.closeEntry();
      }
      for (Path d : dirs) {
        try (Stream<Path> s = Files.walk(d)) {
          for (Path f : s.filter(Files::isRegularFile).toList()) {
            String name = "assets/" + d.relativize(f).toString().replace(File.separatorChar, '/');
            if (!seen.add(name)) continue;  // the app's (or an earlier library's) asset wins
            zout.putNextEntry(new ZipEntry(name));
            Files.copy(f, zout);
            zout.closeEntry();
          }
        }
      }
    }
    Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
  }

  // A small manifest merger: enough for Robolectric, which needs the app's components plus the
  // libraries' activities, services, receivers and providers (e.g. androidx.startup's).
  static void mergeManifests(Path appManifest, List<Lib> libs, Path outFile, String pkg) throws Exception {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    DocumentBuilder b = f.newDocumentBuilder();
    Document app = b.parse(appManifest.toFile());
    Element root = app.getDocumentElement();
    if (!root.hasAttribute("package")) root.setAttribute("package", pkg);
    Element application = first(root, "application");
    if (application == null) { application = app.createElement("application"); root.appendChild(application); }
    Map<String, Element> byName = new HashMap<>();
    for (Element e : children(application)) byName.put(e.getTagName() + "|" + e.getAttributeNS(ANDROID_NS, "name"), e);
    Set<String> rootNames = new HashSet<>();
    for (Element e : children(root)) rootNames.add(e.getTagName() + "|" + e.getAttributeNS(ANDROID_NS, "name"));
    for (Lib l : libs) {
      Path m = l.dir().resolve("AndroidManifest.xml");
      if (!Files.exists(m)) continue;
      Document lib = b.parse(m.toFile());
      Element lroot = lib.getDocumentElement();
      for (Element e : children(lroot)) {
        String tag = e.getTagName();
        if (tag.equals("application")) {
          for (Element c : children(e)) {
            String name = expand(c.getAttributeNS(ANDROID_NS, "name"), l.pkg());
            if (name.isEmpty()) continue;
            String key = c.getTagName() + "|" + name;
            if (TOOLS_NS.equals(c.getNamespaceURI())) continue;
            if ("remove".equals(c.getAttributeNS(TOOLS_NS, "node"))) continue;
            Element have = byName.get(key);
            if (have == null) {
              Element imp = (Element) app.importNode(c, true);
              fix(imp, pkg, l.pkg());
              application.appendChild(imp);
              byName.put(key, imp);
            } else {
              // same component in two manifests (e.g. androidx.startup's InitializationProvider):
              // merge their <meta-data>
              Set<String> metas = new HashSet<>();
              for (Element md : children(have)) metas.add(md.getTagName() + "|" + md.getAttributeNS(ANDROID_NS, "name"));
              for (Element md : children(c)) {
                if ("remove".equals(md.getAttributeNS(TOOLS_NS, "node"))) continue;
                if (metas.add(md.getTagName() + "|" + md.getAttributeNS(ANDROID_NS, "name"))) {
                  Element imp = (Element) app.importNode(md, true);
                  fix(imp, pkg, l.pkg());
                  have.appendChild(imp);
                }
              }
            }
          }
        } else if (tag.equals("uses-permission") || tag.equals("permission") || tag.equals("uses-feature") || tag.equals("queries")) {
          String key = tag + "|" + expand(e.getAttributeNS(ANDROID_NS, "name"), l.pkg());
          if (rootNames.add(key)) {
            Element imp = (Element) app.importNode(e, true);
            fix(imp, pkg, l.pkg());
            root.insertBefore(imp, application);
          }
        }
      }
    }
    stripTools(root);
    removeBlankText(root);
    Transformer tf = TransformerFactory.newInstance().newTransformer();
    tf.setOutputProperty(OutputKeys.INDENT, "yes");
    Files.createDirectories(outFile.getParent());
    try (OutputStream os = Files.newOutputStream(outFile)) { tf.transform(new DOMSource(app), new StreamResult(os)); }
  }

  static String expand(String name, String libPkg) {
    if (name.startsWith(".")) return libPkg + name;
    return name;
  }

  static void fix(Element e, String appPkg, String libPkg) {
    NamedNodeMap attrs = e.getAttributes();
    for (int i = 0; i < attrs.getLength(); i++) {
      Attr a = (Attr) attrs.item(i);
      String v = a.getValue().replace("${applicationId}", appPkg);
      if (ANDROID_NS.equals(a.getNamespaceURI()) && a.getLocalName().equals("name") && v.startsWith(".")) v = libPkg + v;
      a.setValue(v);
    }
    for (Element c : children(e)) fix(c, appPkg, libPkg);
  }

  static void removeBlankText(Node n) {
    for (Node c = n.getFirstChild(); c != null; ) {
      Node next = c.getNextSibling();
      if (c.getNodeType() == Node.TEXT_NODE && c.getTextContent().isBlank()) n.removeChild(c);
      else removeBlankText(c);
      c = next;
    }
  }

  static void stripTools(Element e) {
    NamedNodeMap attrs = e.getAttributes();
    for (int i = attrs.getLength() - 1; i >= 0; i--) {
      Attr a = (Attr) attrs.item(i);
      if (TOOLS_NS.equals(a.getNamespaceURI())) e.removeAttributeNode(a);
    }
    for (Element c : children(e)) stripTools(c);
  }

  static Element first(Element e, String tag) {
    for (Element c : children(e)) if (c.getTagName().equals(tag)) return c;
    return null;
  }

  static List<Element> children(Element e) {
    List<Element> out = new ArrayList<>();
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element el) out.add(el);
    return out;
  }
}
