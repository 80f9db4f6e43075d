/*
 * The steps in main run in a fixed order. The framework's attribute names are read first, because
 * the resource filter consults them. Each library's res is filtered and its referenced ids
 * gathered before ids.xml is written, and aapt must finish before its R.txt is read. The static
 * base, target and gen paths and the attribute set are shared state that main fills before any
 * other method uses them. Library R classes take their numbers from the app's R.txt, not from the
 * libraries, so they match the one resource table aapt builds.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * The part of the Android build that Maven has no plugin for. Run as
 * {@code java AndroidRes.java <basedir> <target> <generated R dir> <framework-res.apk>}.
 * Unpacks each AAR of target/aars-runtime.txt and aars-test.txt, puts its classes into
 * target/classes (test-only AARs into target/test-classes), filters its res/ so that aapt 29
 * links it, runs aapt into target/resources.ap_ and the app's R, and writes one R class per
 * library package with the ids that aapt gave.
 */
public class AndroidRes {
    static Path base, target, gen;
    /**
     * Attribute names the framework APK declares, without the android: prefix; filled by
     * readFrameworkAttrs and read by unknownAndroid.
     */
    static Set<String> knownAndroidAttrs = new HashSet<>();

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]);
        target = Paths.get(args[1]);
        gen = Paths.get(args[2]);
        String framework = args[3];
        readFrameworkAttrs(framework);
        List<Path> runtime = readList(target.resolve("aars-runtime.txt"));
        List<Path> all = readList(target.resolve("aars-test.txt"));
        Map<String, Path> libraries = new LinkedHashMap<>();
        for (Path aar : all) {
            // An AAR listed for tests but not for runtime counts as test-only. Its classes go to
            // test-classes, and its resources stay out of the aapt run and the library R classes.
            boolean testOnly = !runtime.contains(aar);
            Path dir = unpack(aar, testOnly ? target.resolve("test-classes") : target.resolve("classes"));
            if (!testOnly) {
                libraries.put(aar.getFileName().toString(), dir);
            }
        }
        // -m puts R.java under package folders of gen, and --output-text-symbols writes
        // target/R.txt, which is read back after the run. The app's own res is the first -S
        // folder, ahead of every library folder.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "--no-crunch", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", framework, "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(),
                "--output-text-symbols", target.toString(), "-S", base.resolve("src/main/res").toString()));
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            cmd.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
        }
        Set<String> libraryIds = new TreeSet<>();
        for (Path dir : libraries.values()) {
            Path res = dir.resolve("res");
            if (Files.isDirectory(res)) {
                Path filtered = dir.resolve("res-filtered");
                filterRes(res, filtered, libraryIds);
                cmd.addAll(List.of("-S", filtered.toString()));
            }
        }
        // Declares each id the filtered library files reference, whichever file held its @+id.
        // Example: a library layout with @+id/title yields <item type="id" name="title"/>.
        Path idsDir = target.resolve("library-ids/values");
        Files.createDirectories(idsDir);
        StringBuilder ids = new StringBuilder("<resources>\n");
        for (String id : libraryIds) {
            ids.append("<item type=\"id\" name=\"").append(id).append("\"/>\n");
        }
        Files.writeString(idsDir.resolve("ids.xml"), ids.append("</resources>\n"));
        // aapt takes a res root holding type folders, so target/library-ids is passed rather than
        // its values folder.
        cmd.addAll(List.of("-S", idsDir.getParent().toString()));
        Files.createDirectories(gen);
        // inheritIO sends aapt's output to this console; a non-zero exit stops the build before
        // any R.txt is read.
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }
        Map<String, String> appSymbols = readSymbols(target.resolve("R.txt"));
        // Sorted by package, so AARs that share a manifest package merge into one R class.
        Map<String, Map<String, String>> byPackage = new TreeMap<>();
        for (Path dir : libraries.values()) {
            Path rTxt = dir.resolve("R.txt");
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            // Skips an AAR with no manifest, no package attribute or no R.txt. Also skips one
            // whose package is the app's own, since the app already gets that R from aapt's -J
            // output.
            if (pkg == null || !Files.exists(rTxt) || pkg.equals("kz.pelvevo.railway")) {
                continue;
            }
            Map<String, String> symbols = byPackage.computeIfAbsent(pkg, k -> new TreeMap<>());
            // Only the library's keys are used, and each takes the app's final value. A key
            // missing from the app's R.txt, such as an attribute the filter removed, is left out.
            for (String key : readSymbols(rTxt).keySet()) {
                String value = appSymbols.get(key);
                // When the framework has no lStar attribute, filterValues drops android:lStar from
                // the styleable, so the app's R.txt lacks this entry. The library key then takes
                // the value of the app-namespace lStar entry.
                if (value == null && key.equals("styleable ColorStateListItem_android_lStar")) {
                    value = appSymbols.get("styleable ColorStateListItem_lStar");
                }
                if (value != null) {
                    symbols.put(key, value);
                }
            }
        }
        for (Map.Entry<String, Map<String, String>> e : byPackage.entrySet()) {
            writeR(e.getKey(), e.getValue());
        }
    }

    /**
     * Reads one line of paths joined by the platform path separator, ':' or ';'. A missing file or
     * blank entries add no paths.
     */
    static List<Path> readList(Path file) throws IOException {
        List<Path> out = new ArrayList<>();
        if (Files.exists(file)) {
            for (String p : Files.readString(file).trim().split(File.pathSeparator)) {
                if (!p.isBlank()) {
                    out.add(Paths.get(p.trim()));
                }
            }
        }
        return out;
    }

    static void readFrameworkAttrs(String framework) throws Exception {
        Process p = new ProcessBuilder("aapt", "dump", "resources", framework).redirectErrorStream(true).start();
        Pattern attr = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/([A-Za-z0-9_]+)");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String line; (line = r.readLine()) != null; ) {
                Matcher m = attr.matcher(line);
                if (m.find()) {
                    knownAndroidAttrs.add(m.group(1));
                }
            }
        }
        // If the dump yields no matching line, the set stays empty and unknownAndroid treats every
        // android: name as unknown.
        p.waitFor();
    }

    /** Unzips an AAR once, and copies the entries of its jars into the given classes folder. */
    static Path unpack(Path aar, Path classes) throws IOException {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = target.resolve("aar").resolve(name);
        // The .done marker is written only after a full unzip, so an interrupted unpack is redone
        // on the next run and a finished one is reused.
        if (!Files.exists(dir.resolve(".done"))) {
            unzip(Files.newInputStream(aar), dir, e -> true);
            Files.writeString(dir.resolve(".done"), "");
        }
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) {
            jars.add(dir.resolve("classes.jar"));
        }
        if (Files.isDirectory(dir.resolve("libs"))) {
            try (var s = Files.list(dir.resolve("libs"))) {
                s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
            }
        }
        for (Path jar : jars) {
            // Runs on every call. All AARs share one classes folder, so a later jar's entry
            // replaces an earlier one with the same name. Of META-INF, only the services files and
            // the .kotlin_module files are kept.
            unzip(Files.newInputStream(jar), classes,
                    e -> !e.startsWith("META-INF/") || e.startsWith("META-INF/services/") || e.endsWith(".kotlin_module"));
        }
        return dir;
    }

    interface EntryFilter {
        boolean accept(String entry);
    }

    static void unzip(InputStream in, Path to, EntryFilter filter) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.isDirectory() || !filter.accept(e.getName()) || e.getName().contains("..")) {
                    continue;
                }
                // Normalising and then checking startsWith skips any entry whose path would leave
                // the target folder, such as an absolute name, which resolve returns unchanged.
                Path out = to.resolve(e.getName()).normalize();
                if (!out.startsWith(to.normalize())) {
                    continue;
                }
                Files.createDirectories(out.getParent());
                Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    // ---- res filter: what aapt 29 cannot read is rewritten or dropped ----

    static final Pattern NEW_API = Pattern.compile("(^|-)v(\\d+)($|-)");
    static final Pattern ID_REF = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)");
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

    static void filterRes(Path res, Path out, Set<String> ids) throws Exception {
        if (Files.exists(out)) {
            deleteTree(out);
        }
        List<Path> folders = new ArrayList<>();
        try (var s = Files.list(res)) {
            s.filter(Files::isDirectory).sorted().forEach(folders::add);
        }
        Map<String, String> macros = new HashMap<>();
        Map<Path, Document> docs = new LinkedHashMap<>();
        for (Path folder : folders) {
            Matcher m = NEW_API.matcher(folder.getFileName().toString());
            // Folders with an API qualifier of 30 or more are dropped whole: values-v31 gives 31
            // and is skipped, while drawable-v21 is kept. Only the first vN token is checked.
            if (m.find() && Integer.parseInt(m.group(2)) >= 30) {
                continue;
            }
            try (var s = Files.list(folder)) {
                // Every XML file is parsed and held before any is written, so the macros of all
                // folders are known before expansion. A macro defined in several folders keeps the
                // value from the last folder in sorted order.
                for (Path file : (Iterable<Path>) s.sorted()::iterator) {
                    Path dest = out.resolve(res.relativize(file));
                    Files.createDirectories(dest.getParent());
                    if (file.toString().endsWith(".xml")) {
                        Document doc = parse(file);
                        collectMacros(doc, macros);
                        docs.put(dest, doc);
                    } else {
                        Files.copy(file, dest, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
        for (Map.Entry<Path, Document> e : docs.entrySet()) {
            Element root = e.getValue().getDocumentElement();
            // Only files in a values folder get the element rewrites, while every XML file gets
            // attribute and macro filtering. filterValues runs first, so the items it creates are
            // expanded and scanned too.
            boolean values = e.getKey().getParent().getFileName().toString().startsWith("values");
            if (values) {
                filterValues(root);
            }
            filterNode(root, macros, ids);
            write(e.getValue(), e.getKey());
        }
    }

    static void collectMacros(Document doc, Map<String, String> macros) {
        NodeList list = doc.getElementsByTagName("macro");
        // getElementsByTagName returns a live list, so removing elements while counting down keeps
        // the indexes still to visit valid.
        for (int i = list.getLength() - 1; i >= 0; i--) {
            Element macro = (Element) list.item(i);
            macros.put(macro.getAttribute("name"), macro.getTextContent().trim());
            macro.getParentNode().removeChild(macro);
        }
    }

    static String expand(String value, Map<String, String> macros) {
        // Up to 10 rounds let a macro that names another macro resolve, and the limit ends a
        // cycle. Example: with a = @macro/b and b = @string/x, @macro/a becomes @macro/b, then
        // @string/x. An unknown name stays as written.
        for (int depth = 0; depth < 10 && value.contains("@macro/"); depth++) {
            Matcher m = MACRO_REF.matcher(value);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
            }
            m.appendTail(sb);
            value = sb.toString();
        }
        return value;
    }

    static boolean unknownAndroid(String name) {
        // 8 is the length of "android:". A name with any other prefix, or none, is never unknown
        // here.
        return name.startsWith("android:") && !knownAndroidAttrs.contains(name.substring(8));
    }

    static void filterValues(Element resources) {
        // elements() returns a copy, so replacing or removing children does not upset the loop.
        // Only direct children of the resources element are visited.
        for (Element child : elements(resources)) {
            switch (child.getTagName()) {
                case "id" -> rename(child, "id");
                case "dimen" -> {
                    if (child.getTextContent().trim().endsWith("%")) {
                        rename(child, "dimen");
                    }
                }
                case "declare-styleable" -> {
                    Set<String> seen = new HashSet<>();
                    for (Element attr : elements(child)) {
                        String name = attr.getAttribute("name");
                        // The first attr of a name is kept and later duplicates are removed. An
                        // android: attr the framework lacks is removed, and a kept one loses its
                        // format.
                        if (!seen.add(name) || unknownAndroid(name)) {
                            child.removeChild(attr);
                        } else if (name.startsWith("android:")) {
                            attr.removeAttribute("format");
                        }
                    }
                }
                case "style" -> {
                    for (Element item : elements(child)) {
                        if (unknownAndroid(item.getAttribute("name"))) {
                            child.removeChild(item);
                        }
                    }
                }
                default -> { }
            }
        }
    }

    /**
     * Only the name and the text content carry over: other attributes are not copied, and child
     * elements collapse into their text.
     */
    static void rename(Element e, String type) {
        Element item = e.getOwnerDocument().createElement("item");
        item.setAttribute("type", type);
        item.setAttribute("name", e.getAttribute("name"));
        item.setTextContent(e.getTextContent());
        e.getParentNode().replaceChild(item, e);
    }

    static void filterNode(Node node, Map<String, String> macros, Set<String> ids) {
        if (node instanceof Element element) {
            NamedNodeMap attrs = element.getAttributes();
            // Counts down because removing an attribute shifts the indexes of the live attribute
            // map.
            for (int i = attrs.getLength() - 1; i >= 0; i--) {
                Attr a = (Attr) attrs.item(i);
                // The parser is not namespace aware, so names keep their prefix. xmlns:android
                // does not start with android: and is kept.
                if (unknownAndroid(a.getName())) {
                    element.removeAttributeNode(a);
                    continue;
                }
                String v = expand(a.getValue(), macros);
                a.setValue(v);
                Matcher m = ID_REF.matcher(v);
                while (m.find()) {
                    ids.add(m.group(1));
                }
            }
        } else if (node instanceof Text text) {
            String v = expand(text.getData(), macros);
            text.setData(v);
            Matcher m = ID_REF.matcher(v);
            while (m.find()) {
                ids.add(m.group(1));
            }
        }
        // Only attributes are ever removed here, never nodes, so the sibling walk stays intact.
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            filterNode(child, macros, ids);
        }
    }

    static List<Element> elements(Element parent) {
        List<Element> out = new ArrayList<>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element e) {
                out.add(e);
            }
        }
        return out;
    }

    static Document parse(Path file) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        return f.newDocumentBuilder().parse(file.toFile());
    }

    static void write(Document doc, Path file) throws Exception {
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        t.transform(new DOMSource(doc), new StreamResult(file.toFile()));
    }

    static void deleteTree(Path dir) throws IOException {
        try (var s = Files.walk(dir)) {
            // Reverse order lists each file before its parent folder, so every folder is empty
            // when it is deleted.
            for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) {
                Files.delete(p);
            }
        }
    }

    // ---- R classes of the libraries ----

    static String manifestPackage(Path manifest) throws Exception {
        if (!Files.exists(manifest)) {
            return null;
        }
        String pkg = parse(manifest).getDocumentElement().getAttribute("package");
        return pkg.isEmpty() ? null : pkg;
    }

    /** "type name" to the declaration's value part ("0x7f010000" or "{ 0x7f..., ... }"). */
    static Map<String, String> readSymbols(Path rTxt) throws IOException {
        Map<String, String> out = new LinkedHashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            // Example: "int[] styleable Foo { 0x7f010000, 0x7f010001 }" splits into four parts.
            // That gives key "styleable Foo" and value "int[] { 0x7f010000, 0x7f010001 }". A line
            // with fewer parts is skipped.
            String[] p = line.trim().split(" ", 4);
            if (p.length == 4) {
                out.put(p[1] + " " + p[2], p[0] + " " + p[3]);
            }
        }
        return out;
    }

    static void writeR(String pkg, Map<String, String> symbols) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (Map.Entry<String, String> e : symbols.entrySet()) {
            String[] key = e.getKey().split(" ");
            String[] value = e.getValue().split(" ", 2);
            // Example: key "id title" with value "int 0x7f0a0001" becomes public static final int
            // title = 0x7f0a0001; inside class id.
            String decl = value[0].equals("int[]")
                    ? "public static final int[] " + key[1] + " = " + value[1] + ";\n"
                    : "public static final int " + key[1] + " = " + value[1] + ";\n";
            types.computeIfAbsent(key[0], k -> new StringBuilder()).append("        ").append(decl);
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> e : types.entrySet()) {
            src.append("    public static final class ").append(e.getKey()).append(" {\n")
                    .append(e.getValue()).append("    }\n");
        }
        Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, src.append("}\n"));
    }
}
