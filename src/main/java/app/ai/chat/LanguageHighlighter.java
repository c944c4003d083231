package app.ai.chat;

import app.graphics.ColorValue;
import app.regex.MatchIterator;
import app.regex.MatchResults;
import app.dalvoto.Match;
import app.dalvoto.Pattern2;
import app.dalvoto.PatternOption;
import app.dalvoto.RegexGroup;
import app.dalvoto.StringExtensions;
import app.style.TextWeight;
import app.text.AnnotatedBuilder;
import app.text.SpanStyle;
import app.util.ColorConversions;

/**
 * Regex-based syntax highlighter for several languages.
 * Patterns are compiled once and shared across calls.
 */
public final class LanguageHighlighter {

    // ---------- C++ ----------
    // Pre-compiled patterns for C++
    private static final Pattern2 CPP_COMMENT = new Pattern2("//.*|/\\*.*?\\*/");
    /**
     * Lazy `.*?` ends a string at the first matching quote. Without DOT_MATCHES_ALL, `.` does not
     * cross line breaks, so these strings and the C++ block-comment branch stay within one line.
     */
    private static final Pattern2 CPP_STRING = new Pattern2("\".*?\"|'.*?'");
    /**
     * This list and CPP_CLASS_KEYWORDS share no words, so no word receives both keyword styles.
     */
    private static final Pattern2 CPP_KEYWORDS = new Pattern2("\\b(int|char|double|float|long|short|unsigned|signed|void|struct|enum|union|if|else|while|for|do|switch|case|break|continue|return|goto|sizeof|typedef|static|extern|const|volatile)\\b");
    private static final Pattern2 CPP_CLASS_KEYWORDS = new Pattern2("\\b(class|namespace|template|public|private|protected|this|new|delete|try|catch|throw|bool|true|false|using)\\b");
    /**
     * Matches a name, at least one whitespace character, a single identifier in parentheses, then
     * '{'. Example: "main (argc) {".
     */
    private static final Pattern2 CPP_FUNCTION = new Pattern2("\\b[a-zA-Z_][a-zA-Z0-9_]*\\s+\\([a-zA-Z_][a-zA-Z0-9_]*\\)\\s*\\{");
    private static final Pattern2 CPP_STD_FUNCTIONS = new Pattern2("\\b(printf|scanf|malloc|free|cin|cout|cerr|clog|endl|string|vector|map|set|list)\\b");
    /**
     * `\b` on both sides keeps digits that are part of an identifier from matching. "x2" gives no
     * match, while "42" and "3.14" match whole. Every language below uses the same number pattern.
     */
    private static final Pattern2 CPP_NUMBERS = new Pattern2("\\b\\d+\\.?\\d*\\b");

    /**
     * Returns all of `text` unchanged, with style spans added. Patterns are shared static fields,
     * while the styles are rebuilt on every call.
     */
    public static AnnotatedBuilder highlightCpp(String text) {
        // The ARGB constants are shared across languages, so comments, strings, keywords, numbers
        // and library names get the same colors in every highlighter.
        final SpanStyle commentStyle = new SpanStyle(ColorConversions.fromArgb(4289003520L), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534);
        final SpanStyle stringStyle = new SpanStyle(ColorConversions.fromArgb(4278220546L), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534);
        final SpanStyle keywordStyle = new SpanStyle(ColorConversions.fromArgb(4294944000L), 0L, TextWeight.BOLD, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530);
        final SpanStyle classKeywordStyle = new SpanStyle(ColorConversions.fromArgb(4283215696L), 0L, TextWeight.BOLD, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530);
        final SpanStyle functionStyle = new SpanStyle(ColorConversions.fromArgb(4288423856L), 0L, TextWeight.BOLD, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530);
        final SpanStyle stdFunctionStyle = new SpanStyle(ColorConversions.fromArgb(4286205432L), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534);
        final SpanStyle numberStyle = new SpanStyle(ColorConversions.fromArgb(4278239231L), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534);

        AnnotatedBuilder.HighlightBuilder builder = new AnnotatedBuilder.HighlightBuilder();
        // The builder holds exactly `text`, starting at offset 0. Match offsets from findAll on
        // the same string therefore index it directly, and anything appended before `text` would
        // shift every span. No pattern here can match zero characters, so empty text yields no
        // spans.
        builder.append(text);

        // Passes run in a fixed order, and none skips text an earlier pass matched. A keyword
        // inside a comment or string receives both spans, and the builder decides how overlapping
        // spans render.
        MatchResults commentMatchs = Pattern2.findAll(CPP_COMMENT, text);
        MatchIterator commentIterator = new MatchIterator(commentMatchs);
        for (; commentIterator.hasNext(); ) {
            Match m = (Match) commentIterator.next();
            // Range last is the index of the last matched character, and addStyle takes an
            // exclusive end, hence the + 1. Example: "int" at 4..6 becomes a span of 4..7. Every
            // pass below uses the same conversion.
            builder.addStyle(commentStyle, m.getRange().first, m.getRange().last + 1);
        }
        MatchResults stringMatchs = Pattern2.findAll(CPP_STRING, text);
        MatchIterator stringIterator = new MatchIterator(stringMatchs);
        for (; stringIterator.hasNext(); ) {
            Match m = (Match) stringIterator.next();
            builder.addStyle(stringStyle, m.getRange().first, m.getRange().last + 1);
        }
        MatchResults keywordsMatchs = Pattern2.findAll(CPP_KEYWORDS, text);
        MatchIterator keywordsIterator = new MatchIterator(keywordsMatchs);
        for (; keywordsIterator.hasNext(); ) {
            Match m = (Match) keywordsIterator.next();
            builder.addStyle(keywordStyle, m.getRange().first, m.getRange().last + 1);
        }
        MatchResults classKeywordsMatchs = Pattern2.findAll(CPP_CLASS_KEYWORDS, text);
        MatchIterator classKeywordsIterator = new MatchIterator(classKeywordsMatchs);
        for (; classKeywordsIterator.hasNext(); ) {
            Match m = (Match) classKeywordsIterator.next();
            builder.addStyle(classKeywordStyle, m.getRange().first, m.getRange().last + 1);
        }
        // Function definitions: highlight up to the opening parenthesis
        MatchResults functionMatchs = Pattern2.findAll(CPP_FUNCTION, text);
        MatchIterator functionIterator = new MatchIterator(functionMatchs);
        for (; functionIterator.hasNext(); ) {
            Match m = (Match) functionIterator.next();
            int start = m.getRange().first;
            // The span ends at the '(' itself, not after it. The end is the match start plus the
            // offset of '(' inside the matched text, so the name and the whitespace before '(' are
            // styled. Every match contains '(', so the offset is always found. Example: "main (x)
            // {" at index 20 has '(' at offset 5, giving a span of 20..25 that covers "main ".
            int end = m.getRange().first + StringExtensions.indexOf(m.getValue(), '(', 0, 6);
            builder.addStyle(functionStyle, start, end);
        }
        MatchResults stdFuncMatchs = Pattern2.findAll(CPP_STD_FUNCTIONS, text);
        MatchIterator stdFuncIterator = new MatchIterator(stdFuncMatchs);
        for (; stdFuncIterator.hasNext(); ) {
            Match m = (Match) stdFuncIterator.next();
            builder.addStyle(stdFunctionStyle, m.getRange().first, m.getRange().last + 1);
        }
        MatchResults numbersMatchs = Pattern2.findAll(CPP_NUMBERS, text);
        MatchIterator numbersIterator = new MatchIterator(numbersMatchs);
        for (; numbersIterator.hasNext(); ) {
            Match m = (Match) numbersIterator.next();
            builder.addStyle(numberStyle, m.getRange().first, m.getRange().last + 1);
        }
        return builder.build();
    }

    // ---------- CSS ----------
    private static final Pattern2 CSS_RULE_SELECTOR = new Pattern2("[^\\{\\}]+(?=\\{)");
    /**
     * The name must be followed directly by ':'. Hyphens are allowed after the first character, so
     * "font-size:" yields "font-size".
     */
    private static final Pattern2 CSS_PROPERTY = new Pattern2("(\\w[-\\w]*)(?=:)");
    /**
     * The lookarounds leave out ':' and the terminator, so "color: red;" yields " red" with its
     * leading space. A value closed by '}' without ';' matches too.
     */
    private static final Pattern2 CSS_VALUE = new Pattern2("(?<=:)[^;\\}]+(?=;|\\})");
    private static final Pattern2 CSS_MULTILINE_COMMENT = new Pattern2("/\\*.*?\\*/", PatternOption.DOT_MATCHES_ALL);
    /**
     * highlightHtml uses this field as well.
     */
    private static final Pattern2 CSS_IMPORTANT = new Pattern2("!important\\b");
    /**
     * One or two colons, followed by whitespace or '{'. Example: "a:hover {" yields ":hover" and
     * "::before{" yields "::before".
     */
    private static final Pattern2 CSS_PSEUDO = new Pattern2("::?[a-zA-Z0-9\\-]+(?=[\\s\\{])");
    private static final Pattern2 CSS_AT_RULE = new Pattern2("@[a-zA-Z\\-]+");

    public static AnnotatedBuilder highlightCss(String text) {
        final SpanStyle commentStyle = new SpanStyle(ColorConversions.fromArgb(4289003520L), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534);
        final SpanStyle selectorStyle = new SpanStyle(ColorConversions.fromArgb(4278190335L), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534);
        final SpanStyle propertyStyle = new SpanStyle(ColorConversions.fromArgb(4278222848L), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534);
        final SpanStyle valueStyle = new SpanStyle(ColorConversions.fromArgb(4294944000L), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534);
        final SpanStyle importantStyle = new SpanStyle(ColorConversions.fromArgb(4287299723L), 0L, TextWeight.BOLD, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530);
        final SpanStyle pseudoStyle = new SpanStyle(ColorConversions.fromArgb(4278220544L), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534);
        final SpanStyle atruleStyle = new SpanStyle(ColorConversions.fromArgb(4288360703L), 0L, TextWeight.BOLD, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530);

        AnnotatedBuilder.HighlightBuilder builder = new AnnotatedBuilder.HighlightBuilder();
        builder.append(text);

        MatchResults multilineCommentMatchs = Pattern2.findAll(CSS_MULTILINE_COMMENT, text);
        MatchIterator multilineCommentIterator = new MatchIterator(multilineCommentMatchs);
        for (; multilineCommentIterator.hasNext(); ) {
            Match m = (Match) multilineCommentIterator.next();
            builder.addStyle(commentStyle, m.getRange().first, m.getRange().last + 1);
        }
        // A selector match includes newlines and the space before '{'. Example: "}\n.a, .b {"
        // yields "\n.a, .b ".
        MatchResults selectorMatchs = Pattern2.findAll(CSS_RULE_SELECTOR, text);
        MatchIterator selectorMatchsIterator = new MatchIterator(selectorMatchs);
        for (; selectorMatchsIterator.hasNext(); ) {
            Match m = (Match) selectorMatchsIterator.next();
            builder.addStyle(selectorStyle, m.getRange().first, m.getRange().last + 1);
        }
        MatchResults propertyMatchs = Pattern2.findAll(CSS_PROPERTY, text);
        MatchIterator propertyMatchsIterator = new MatchIterator(propertyMatchs);
        for (; propertyMatchsIterator.hasNext(); ) {
            Match m = (Match) propertyMatchsIterator.next();
            builder.addStyle(propertyStyle, m.getRange().first, m.getRange().last + 1);
        }
        MatchResults valueMatchs = Pattern2.findAll(CSS_VALUE, text);
        MatchIterator valueMatchsIterator = new MatchIterator(valueMatchs);
        for (; valueMatchsIterator.hasNext(); ) {
            Match m = (Match) valueMatchsIterator.next();
            builder.addStyle(valueStyle, m.getRange().first, m.getRange().last + 1);
        }
        MatchResults importantMatchs = Pattern2.findAll(CSS_IMPORTANT, text);
        MatchIterator importantMatchsIterator = new MatchIterator(importantMatchs);
        for (; importantMatchsIterator.hasNext(); ) {
            Match m = (Match) importantMatchsIterator.next();
            builder.addStyle(importantStyle, m.getRange().first, m.getRange().last + 1);
        }
        MatchResults pseudoMatchs = Pattern2.findAll(CSS_PSEUDO, text);
        MatchIterator pseudoMatchsIterator = new MatchIterator(pseudoMatchs);
        for (; pseudoMatchsIterator.hasNext(); ) {
            Match m = (Match) pseudoMatchsIterator.next();
            builder.addStyle(pseudoStyle, m.getRange().first, m.getRange().last + 1);
        }
        MatchResults atruleMatchs = Pattern2.findAll(CSS_AT_RULE, text);
        MatchIterator atruleMatchsIterator = new MatchIterator(atruleMatchs);
        for (; atruleMatchsIterator.hasNext(); ) {
            Match m = (Match) atruleMatchsIterator.next();
            builder.addStyle(atruleStyle, m.getRange().first, m.getRange().last + 1);
        }
        return builder.build();
    }

    // ---------- C# ----------
    private static final Pattern2 CS_COMMENT = new Pattern2("//.*|/\\*.*?\\*/");
    /**
     * The verbatim branch starts at '@', which is scanned before its quote, so the '@' is styled
     * with the string. `[^"]*` also matches line breaks, so verbatim strings may span lines,
     * unlike the first branch.
     */
    private static final Pattern2 CS_STRING = new Pattern2("\".*?\"|@\"[^\"]*\"");
    private static final Pattern2 CS_KEYWORDS = new Pattern2("\\b(public|private|protected|internal|static|class|struct|enum|interface|void|int|double|float|long|bool|char|string|var|if|else|for|foreach|while|do|switch|case|break|continue|return|try|catch|finally|throw|new|this|base|abstract|override|virtual|const|readonly)\\b");
    /**
     * Matches a modifier, an optional "static", a return type, the name, then '(' with optional
     * whitespace before it. Example: "private void Run (".
     */
    private static final Pattern2 CS_METHOD = new Pattern2("\\b(public|private|protected|internal)\\s+(static\\s+)?[a-zA-Z_][a-zA-Z0-9_]*\\s+([a-zA-Z_][a-zA-Z0-9_]*)\\s*\\(");
    /**
     * Word boundaries on both sides. "List" matches in "List<int>" but not in "Listing".
     */
    private static final Pattern2 CS_LIBRARY = new Pattern2("\\b(Console.WriteLine|Console.ReadLine|List|Dictionary|HashSet|Queue|Stack|Math|Array|String)\\b");
    private static final Pattern2 CS_NUMBER = new Pattern2("\\b\\d+\\.?\\d*\\b");

    public static AnnotatedBuilder highlightCSharp(String text) {
        final SpanStyle commentStyle = new SpanStyle(ColorConversions.fromArgb(4289003520L), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534);
        final SpanStyle stringStyle = new SpanStyle(ColorConversions.fromArgb(4278220546L), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534);
        final SpanStyle keywordStyle = new SpanStyle(ColorConversions.fromArgb(4294944000L), 0L, TextWeight.BOLD, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530);
        final SpanStyle methodStyle = new SpanStyle(ColorConversions.fromArgb(4288423856L), 0L, TextWeight.BOLD, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530);
        final SpanStyle libraryStyle = new SpanStyle(ColorConversions.fromArgb(4286205432L), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534);
        final SpanStyle numberStyle = new SpanStyle(ColorConversions.fromArgb(4278239231L), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534);

        AnnotatedBuilder.HighlightBuilder builder = new AnnotatedBuilder.HighlightBuilder();
        builder.append(text);

        MatchResults commentMatchs = Pattern2.findAll(CS_COMMENT, text);
        MatchIterator commentIterator = new MatchIterator(commentMatchs);
        for (; commentIterator.hasNext(); ) {
            Match m = (Match) commentIterator.next();
            builder.addStyle(commentStyle, m.getRange().first, m.getRange().last + 1);
        }
        MatchResults stringMatchs = Pattern2.findAll(CS_STRING, text);
        MatchIterator stringIterator = new MatchIterator(stringMatchs);
        for (; stringIterator.hasNext(); ) {
            Match m = (Match) stringIterator.next();
            builder.addStyle(stringStyle, m.getRange().first, m.getRange().last + 1);
        }
        MatchResults keywordMatchs = Pattern2.findAll(CS_KEYWORDS, text);
        MatchIterator keywordMatchsIterator = new MatchIterator(keywordMatchs);
        for (; keywordMatchsIterator.hasNext(); ) {
            Match m = (Match) keywordMatchsIterator.next();
            builder.addStyle(keywordStyle, m.getRange().first, m.getRange().last + 1);
        }
        // Only the method name (third group) is highlighted
        MatchResults methodMatchs = Pattern2.findAll(CS_METHOD, text);
        MatchIterator methodMatchsIterator = new MatchIterator(methodMatchs);
        for (; methodMatchsIterator.hasNext(); ) {
            Match m = (Match) methodMatchsIterator.next();
            // Group 1 is the access modifier, group 2 the optional "static " and group 3 the
            // method name. Group 3 is not optional in CS_METHOD, so every match carries it.
            // Example: in "public static int Add(" only "Add" is styled.
            RegexGroup grp = m.getGroups().get(3);
            int start = grp != null ? grp.range.first : 0;
            grp = m.getGroups().get(3);
            int end = grp != null ? grp.range.last : 0;
            // Group range last is the index of the name's last character, so end + 1 gives the
            // exclusive end bound.
            builder.addStyle(methodStyle, start, end + 1);
        }
        MatchResults libMatchs = Pattern2.findAll(CS_LIBRARY, text);
        MatchIterator libMatchsIterator = new MatchIterator(libMatchs);
        for (; libMatchsIterator.hasNext(); ) {
            Match m = (Match) libMatchsIterator.next();
            builder.addStyle(libraryStyle, m.getRange().first, m.getRange().last + 1);
        }
        MatchResults numberMatchs = Pattern2.findAll(CS_NUMBER, text);
        MatchIterator numberversIterator = new MatchIterator(numberMatchs);
        for (; numberversIterator.hasNext(); ) {
            Match m = (Match) numberversIterator.next();
            builder.addStyle(numberStyle, m.getRange().first, m.getRange().last + 1);
        }
        return builder.build();
    }

    // ---------- Go ----------
    private static final Pattern2 GO_COMMENT = new Pattern2("//.*|/\\*.*?\\*/");
    /**
     * Backtick raw strings are matched lazily, like the quoted forms, and stay within one line.
     */
    private static final Pattern2 GO_STRING = new Pattern2("\".*?\"|'.*?'|`.*?`");
    private static final Pattern2 GO_KEYWORD = new Pattern2("\\b(package|import|func|var|const|type|struct|interface|map|chan|go|defer|if|else|switch|case|default|for|range|return|break|continue|goto)\\b");
    /**
     * The whole match is styled, so for "type Foo" the span covers the keyword, the whitespace and
     * the name. Group 1 is never read. "struct" and "interface" are also in GO_KEYWORD, so they
     * receive both spans.
     */
    private static final Pattern2 GO_TYPE = new Pattern2("\\bstruct\\b|\\binterface\\b|\\btype\\s+([a-zA-Z_][a-zA-Z0-9_]*)");
    private static final Pattern2 GO_BUILTIN = new Pattern2("\\b(len|cap|make|new|append|copy|close|delete|complex|real|imag|panic|recover)\\b");
    private static final Pattern2 GO_NUMBER = new Pattern2("\\b\\d+\\.?\\d*\\b");

    public static AnnotatedBuilder highlightGo(String text) {
        final SpanStyle commentStyle = new SpanStyle(ColorConversions.fromArgb(4289003520L), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534);
        final SpanStyle stringStyle = new SpanStyle(ColorConversions.fromArgb(4278220546L), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534);
        final SpanStyle keywordStyle = new SpanStyle(ColorConversions.fromArgb(4294944000L), 0L, TextWeight.BOLD, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530);
        final SpanStyle typeStyle = new SpanStyle(ColorValue.ACCENT, 0L, TextWeight.BOLD, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530);
        final SpanStyle builtinStyle = new SpanStyle(ColorConversions.fromArgb(4286205432L), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534);
        final SpanStyle numberStyle = new SpanStyle(ColorConversions.fromArgb(4278239231L), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534);

        AnnotatedBuilder.HighlightBuilder builder = new AnnotatedBuilder.HighlightBuilder();
        builder.append(text);

        MatchResults commentMatchs = Pattern2.findAll(GO_COMMENT, text);
        MatchIterator commentIterator = new MatchIterator(commentMatchs);
        for (; commentIterator.hasNext(); ) {
            Match m = (Match) commentIterator.next();
            builder.addStyle(commentStyle, m.getRange().first, m.getRange().last + 1);
        }
        MatchResults stringMatchs = Pattern2.findAll(GO_STRING, text);
        MatchIterator stringIterator = new MatchIterator(stringMatchs);
        for (; stringIterator.hasNext(); ) {
            Match m = (Match) stringIterator.next();
            builder.addStyle(stringStyle, m.getRange().first, m.getRange().last + 1);
        }
        MatchResults keywordMatchs = Pattern2.findAll(GO_KEYWORD, text);
        MatchIterator keywordIterator = new MatchIterator(keywordMatchs);
        for (; keywordIterator.hasNext(); ) {
            Match m = (Match) keywordIterator.next();
            builder.addStyle(keywordStyle, m.getRange().first, m.getRange().last + 1);
        }
        MatchResults typeMatchs = Pattern2.findAll(GO_TYPE, text);
        MatchIterator typeMatchsIterator = new MatchIterator(typeMatchs);
        for (; typeMatchsIterator.hasNext(); ) {
            Match m = (Match) typeMatchsIterator.next();
            builder.addStyle(typeStyle, m.getRange().first, m.getRange().last + 1);
        }
        MatchResults builtinMatchs = Pattern2.findAll(GO_BUILTIN, text);
        MatchIterator bultinMatchIterator = new MatchIterator(builtinMatchs);
        for (; bultinMatchIterator.hasNext(); ) {
            Match m = (Match) bultinMatchIterator.next();
            builder.addStyle(builtinStyle, m.getRange().first, m.getRange().last + 1);
        }
        MatchResults numberMatchs = Pattern2.findAll(GO_NUMBER, text);
        MatchIterator numberMatchIterator = new MatchIterator(numberMatchs);
        for (; numberMatchIterator.hasNext(); ) {
            Match m = (Match) numberMatchIterator.next();
            builder.addStyle(numberStyle, m.getRange().first, m.getRange().last + 1);
        }
        return builder.build();
    }

    // ---------- HTML ----------
    private static final Pattern2 HTML_TAG = new Pattern2("<\\/?\\w+(\\s+[^>]*)?>");
    /**
     * Any word directly followed by '=' matches, inside or outside a tag. Example: `class="x"`
     * yields "class".
     */
    private static final Pattern2 HTML_ATTR_NAME = new Pattern2("\\b\\w+(?=\\=)");
    /**
     * Any quoted text matches, whether or not it sits inside a tag.
     */
    private static final Pattern2 HTML_ATTR_VALUE = new Pattern2("\"[^\"]*\"|'[^']*'");
    private static final Pattern2 HTML_COMMENT = new Pattern2("<!--.*?-->");
    private static final Pattern2 HTML_DOCTYPE = new Pattern2("<!DOCTYPE.*?>");
    /**
     * Only letter names of 1 to 10 characters match. "&amp;" matches, while "&#169;" contains a
     * digit and does not.
     */
    private static final Pattern2 HTML_ENTITY = new Pattern2("&[a-zA-Z]{1,10};");
    private static final Pattern2 HTML_STYLE_ATTR = new Pattern2("style=\"[^\"]*\"");
    /**
     * `\1` requires the closing tag to name the same element as the opening one. DOT_MATCHES_ALL
     * lets the block span lines, and the lazy `.*?` stops at the first matching close tag.
     */
    private static final Pattern2 HTML_SCRIPT_STYLE = new Pattern2("<(script|style)[^>]*>.*?</\\1>", PatternOption.DOT_MATCHES_ALL);

    // CSS patterns for style sections
    private static final Pattern2 CSS_LINE_COMMENT = new Pattern2("//[^\\n]*");
    /**
     * Same expression as CSS_RULE_SELECTOR, kept as a separate field.
     */
    private static final Pattern2 CSS_SELECTOR = new Pattern2("[^\\{\\}]+(?=\\{)");
    /**
     * The lookbehind requires the name to start right after '{'. "{color:red}" yields "color", and
     * "{ color:" yields " color" with its space.
     */
    private static final Pattern2 CSS_PROP_NAME = new Pattern2("(?<=\\{)[^\\}:;]+(?=\\:)");
    /**
     * Same expression as CSS_VALUE, kept as a separate field.
     */
    private static final Pattern2 CSS_VALUES = new Pattern2("(?<=:)[^;\\}]+(?=;|\\})");

    public static AnnotatedBuilder highlightHtml(String text) {
        final SpanStyle commentStyle = new SpanStyle(ColorConversions.fromArgb(4289003520L), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534);
        final SpanStyle tagStyle = new SpanStyle(ColorConversions.fromArgb(4294944000L), 0L, TextWeight.BOLD, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530);
        final SpanStyle attrNameStyle = new SpanStyle(ColorConversions.fromArgb(4283105410L), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534);
        final SpanStyle attrValueStyle = new SpanStyle(ColorConversions.fromArgb(4278220546L), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534);
        final SpanStyle doctypeStyle = new SpanStyle(ColorConversions.fromArgb(4278223103L), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534);
        final SpanStyle entityStyle = new SpanStyle(ColorConversions.fromArgb(4291979550L), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534);
        final SpanStyle styleAttrStyle = new SpanStyle(ColorConversions.fromArgb(4287299723L), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534);
        final SpanStyle scriptStyleSection = new SpanStyle(ColorConversions.fromArgb(4278190208L), 0L, TextWeight.BOLD, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530);

        AnnotatedBuilder.HighlightBuilder builder = new AnnotatedBuilder.HighlightBuilder();
        builder.append(text);

        MatchResults commentMatchs = Pattern2.findAll(HTML_COMMENT, text);
        MatchIterator commentIterator = new MatchIterator(commentMatchs);
        for (; commentIterator.hasNext(); ) {
            Match m = (Match) commentIterator.next();
            builder.addStyle(commentStyle, m.getRange().first, m.getRange().last + 1);
        }
        MatchResults doctypeMatchs = Pattern2.findAll(HTML_DOCTYPE, text);
        MatchIterator doctypeMatchsIterator = new MatchIterator(doctypeMatchs);
        for (; doctypeMatchsIterator.hasNext(); ) {
            Match m = (Match) doctypeMatchsIterator.next();
            builder.addStyle(doctypeStyle, m.getRange().first, m.getRange().last + 1);
        }
        // `\w` must follow "<" or "</", so "<!-- x -->" and "<!DOCTYPE html>" never match as tags.
        // Comment and doctype spans therefore do not get a tag span as well.
        MatchResults tagMatchs = Pattern2.findAll(HTML_TAG, text);
        MatchIterator tagMatchsIterator = new MatchIterator(tagMatchs);
        for (; tagMatchsIterator.hasNext(); ) {
            Match m = (Match) tagMatchsIterator.next();
            builder.addStyle(tagStyle, m.getRange().first, m.getRange().last + 1);
        }
        MatchResults attrNameMatchs = Pattern2.findAll(HTML_ATTR_NAME, text);
        MatchIterator attrNameMatchsIterator = new MatchIterator(attrNameMatchs);
        for (; attrNameMatchsIterator.hasNext(); ) {
            Match m = (Match) attrNameMatchsIterator.next();
            builder.addStyle(attrNameStyle, m.getRange().first, m.getRange().last + 1);
        }
        MatchResults attrValMatchs = Pattern2.findAll(HTML_ATTR_VALUE, text);
        MatchIterator attrValMatchsIterator = new MatchIterator(attrValMatchs);
        for (; attrValMatchsIterator.hasNext(); ) {
            Match m = (Match) attrValMatchsIterator.next();
            builder.addStyle(attrValueStyle, m.getRange().first, m.getRange().last + 1);
        }
        MatchResults entityMatchs = Pattern2.findAll(HTML_ENTITY, text);
        MatchIterator entityMatchsIterator = new MatchIterator(entityMatchs);
        for (; entityMatchsIterator.hasNext(); ) {
            Match m = (Match) entityMatchsIterator.next();
            builder.addStyle(entityStyle, m.getRange().first, m.getRange().last + 1);
        }
        MatchResults styleAttMatchs = Pattern2.findAll(HTML_STYLE_ATTR, text);
        MatchIterator styleAttMatchsIterator = new MatchIterator(styleAttMatchs);
        for (; styleAttMatchsIterator.hasNext(); ) {
            Match m = (Match) styleAttMatchsIterator.next();
            builder.addStyle(styleAttrStyle, m.getRange().first, m.getRange().last + 1);
        }
        MatchResults scriptAtMatches = Pattern2.findAll(HTML_SCRIPT_STYLE, text);
        MatchIterator scriptAtMatchesIterator = new MatchIterator(scriptAtMatches);
        for (; scriptAtMatchesIterator.hasNext(); ) {
            Match m = (Match) scriptAtMatchesIterator.next();
            // The whole script or style block, including its tags and content, receives this bold
            // span on top of the tag spans already added.
            builder.addStyle(scriptStyleSection, m.getRange().first, m.getRange().last + 1);
        }
        // Highlight inline styles using cached CSS patterns
        final SpanStyle cssSelectorStyle = new SpanStyle(ColorConversions.fromArgb(4278190335L), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534);
        // These colors and weights match selectorStyle, propertyStyle, valueStyle and
        // importantStyle in highlightCss.
        final SpanStyle cssPropertyStyle = new SpanStyle(ColorConversions.fromArgb(4278222848L), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534);
        final SpanStyle cssValueStyle = new SpanStyle(ColorConversions.fromArgb(4294944000L), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534);
        final SpanStyle cssImportantStyle = new SpanStyle(ColorConversions.fromArgb(4287299723L), 0L, TextWeight.BOLD, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530);


        // The CSS passes scan the whole document, not only style blocks or style attributes. Their
        // spans can therefore overlap any HTML span added above.
        MatchResults linecommentMatchs = Pattern2.findAll(CSS_LINE_COMMENT, text);
        MatchIterator linecommentMatchsIterator = new MatchIterator(linecommentMatchs);
        for (; linecommentMatchsIterator.hasNext(); ) {
            Match m = (Match) linecommentMatchsIterator.next();
            builder.addStyle(commentStyle, m.getRange().first, m.getRange().last + 1);
        }

        MatchResults multiLinecommentMatchs = Pattern2.findAll(CSS_MULTILINE_COMMENT, text);
        MatchIterator multiLinecommentMatchsIterator = new MatchIterator(multiLinecommentMatchs);
        for (; multiLinecommentMatchsIterator.hasNext(); ) {
            Match m = (Match) multiLinecommentMatchsIterator.next();
            builder.addStyle(commentStyle, m.getRange().first, m.getRange().last + 1);
        }

        MatchResults selectorMatchs = Pattern2.findAll(CSS_SELECTOR, text);
        MatchIterator selectorMatchsIterator = new MatchIterator(selectorMatchs);
        for (; selectorMatchsIterator.hasNext(); ) {
            Match m = (Match) selectorMatchsIterator.next();
            builder.addStyle(cssSelectorStyle, m.getRange().first, m.getRange().last + 1);
        }

        MatchResults propertyMatchs = Pattern2.findAll(CSS_PROP_NAME, text);
        MatchIterator propertyMatchsIterator = new MatchIterator(propertyMatchs);
        for (; propertyMatchsIterator.hasNext(); ) {
            Match m = (Match) propertyMatchsIterator.next();
            builder.addStyle(cssPropertyStyle, m.getRange().first, m.getRange().last + 1);
        }

        MatchResults valuesMatchs = Pattern2.findAll(CSS_VALUES, text);
        MatchIterator valuesMatchsIterator = new MatchIterator(valuesMatchs);
        for (; valuesMatchsIterator.hasNext(); ) {
            Match m = (Match) valuesMatchsIterator.next();
            builder.addStyle(cssValueStyle, m.getRange().first, m.getRange().last + 1);
        }

        MatchResults impMatchs = Pattern2.findAll(CSS_IMPORTANT, text);
        MatchIterator impMatchsIterator = new MatchIterator(impMatchs);
        for (; impMatchsIterator.hasNext(); ) {
            Match m = (Match) impMatchsIterator.next();
            builder.addStyle(cssImportantStyle, m.getRange().first, m.getRange().last + 1);
        }
        return builder.build();
    }

    // ---------- Kotlin ----------
    private static final Pattern2 KT_COMMENT = new Pattern2("//.*|/\\*.*?\\*/");
    /**
     * The triple-quote branch comes first because alternatives are tried in order at each
     * position. This way `"""x"""` is one string rather than `""` followed by more text.
     */
    private static final Pattern2 KT_STRING = new Pattern2("\"\"\".*?\"\"\"|\".*?\"|'.*?'");
    /**
     * "class" and "fun" are in this list, so the passes below add a second span to them with their
     * own styles. classKeywordStyle uses the same color and weight as keywordStyle.
     */
    private static final Pattern2 KT_KEYWORD = new Pattern2("\\b(val|var|if|else|when|for|while|break|continue|fun|return|try|catch|throw|class|object|interface)\\b");
    private static final Pattern2 KT_CLASS_KEYWORD = new Pattern2("\\bclass\\b");
    /**
     * The whole match includes "class " and the name. The loop below moves the start past the
     * prefix.
     */
    private static final Pattern2 KT_CLASS_NAME = new Pattern2("\\bclass\\s+([a-zA-Z_][a-zA-Z0-9_]*)\\b");
    private static final Pattern2 KT_FUN_KEYWORD = new Pattern2("\\bfun\\b");
    private static final Pattern2 KT_FUN_NAME = new Pattern2("\\bfun\\s+([a-zA-Z_][a-zA-Z0-9_]*)\\b");
    private static final Pattern2 KT_LIBRARY = new Pattern2("\\b(print|println|listOf|mapOf|setOf|arrayOf|sequenceOf)\\b");
    private static final Pattern2 KT_NUMBER = new Pattern2("\\b\\d+\\.?\\d*\\b");

    public static AnnotatedBuilder highlightKotlin(String text) {
        final SpanStyle commentStyle = new SpanStyle(ColorConversions.fromArgb(4289003520L), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534);
        final SpanStyle stringStyle = new SpanStyle(ColorConversions.fromArgb(4278220546L), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534);
        final SpanStyle keywordStyle = new SpanStyle(ColorConversions.fromArgb(4294944000L), 0L, TextWeight.BOLD, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530);
        final SpanStyle classKeywordStyle = new SpanStyle(ColorConversions.fromArgb(4294944000L), 0L, TextWeight.BOLD, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530);
        final SpanStyle classNameStyle = new SpanStyle(ColorValue.ACCENT, 0L, TextWeight.BOLD, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530);
        final SpanStyle funKeywordStyle = new SpanStyle(ColorConversions.fromArgb(4284432390L), 0L, TextWeight.BOLD, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530);
        final SpanStyle funNameStyle = new SpanStyle(ColorConversions.fromArgb(4288423856L), 0L, TextWeight.BOLD, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530);
        final SpanStyle libraryStyle = new SpanStyle(ColorConversions.fromArgb(4286205432L), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534);
        final SpanStyle numberStyle = new SpanStyle(ColorConversions.fromArgb(4278239231L), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534);

        AnnotatedBuilder.HighlightBuilder builder = new AnnotatedBuilder.HighlightBuilder();
        builder.append(text);

        MatchResults commentMatchs = Pattern2.findAll(KT_COMMENT, text);
        MatchIterator commentIterator = new MatchIterator(commentMatchs);
        for (; commentIterator.hasNext(); ) {
            Match m = (Match) commentIterator.next();
            builder.addStyle(commentStyle, m.getRange().first, m.getRange().last + 1);
        }
        MatchResults stringMatchs = Pattern2.findAll(KT_STRING, text);
        MatchIterator stringIterator = new MatchIterator(stringMatchs);
        for (; stringIterator.hasNext(); ) {
            Match m = (Match) stringIterator.next();
            builder.addStyle(stringStyle, m.getRange().first, m.getRange().last + 1);
        }
        MatchResults kotlinKeywordMatchs = Pattern2.findAll(KT_KEYWORD, text);
        MatchIterator kotlinKeywordIterator = new MatchIterator(kotlinKeywordMatchs);
        for (; kotlinKeywordIterator.hasNext(); ) {
            Match m = (Match) kotlinKeywordIterator.next();
            builder.addStyle(keywordStyle, m.getRange().first, m.getRange().last + 1);
        }
        MatchResults classKeywordMatchs = Pattern2.findAll(KT_CLASS_KEYWORD, text);
        MatchIterator classKeywordIterator = new MatchIterator(classKeywordMatchs);
        for (; classKeywordIterator.hasNext(); ) {
            Match m = (Match) classKeywordIterator.next();
            builder.addStyle(classKeywordStyle, m.getRange().first, m.getRange().last + 1);
        }
        // Skip the "class " prefix
        MatchResults classNameMatchs = Pattern2.findAll(KT_CLASS_NAME, text);
        MatchIterator classNameIterator = new MatchIterator(classNameMatchs);
        for (; classNameIterator.hasNext(); ) {
            Match m = (Match) classNameIterator.next();
            // 6 is the length of "class " (the keyword plus one space), so the span starts at the
            // first letter of the name. Example: "class Foo" at index 10 matches 10..18, and the
            // span is 16..19.
            builder.addStyle(classNameStyle, m.getRange().first + 6, m.getRange().last + 1);
        }
        MatchResults funKeywordMatchs = Pattern2.findAll(KT_FUN_KEYWORD, text);
        MatchIterator funKeywordIterator = new MatchIterator(funKeywordMatchs);
        for (; funKeywordIterator.hasNext(); ) {
            Match m = (Match) funKeywordIterator.next();
            builder.addStyle(funKeywordStyle, m.getRange().first, m.getRange().last + 1);
        }
        // Skip the "fun " prefix
        MatchResults funNameMatchs = Pattern2.findAll(KT_FUN_NAME, text);
        MatchIterator funNameMatchIterator = new MatchIterator(funNameMatchs);
        for (; funNameMatchIterator.hasNext(); ) {
            Match m = (Match) funNameMatchIterator.next();
            // 4 is the length of "fun ", so only the name is styled. Example: "fun run" at index 0
            // gives a span of 4..7.
            builder.addStyle(funNameStyle, m.getRange().first + 4, m.getRange().last + 1);
        }
        MatchResults libraryMatchs = Pattern2.findAll(KT_LIBRARY, text);
        MatchIterator libraryIterator = new MatchIterator(libraryMatchs);
        for (; libraryIterator.hasNext(); ) {
            Match m = (Match) libraryIterator.next();
            builder.addStyle(libraryStyle, m.getRange().first, m.getRange().last + 1);
        }
        MatchResults numberMatchs = Pattern2.findAll(KT_NUMBER, text);
        MatchIterator numberIterator = new MatchIterator(numberMatchs);
        for (; numberIterator.hasNext(); ) {
            Match m = (Match) numberIterator.next();
            builder.addStyle(numberStyle, m.getRange().first, m.getRange().last + 1);
        }
        return builder.build();
    }

    // ---------- PHP ----------
    private static final Pattern2 PHP_COMMENT = new Pattern2("//.*|/\\*.*?\\*/|#.*");
    private static final Pattern2 PHP_STRING = new Pattern2("\".*?\"|'.*?'");
    /**
     * "echo" and "print" also appear in PHP_BUILTIN, so "echo" receives both the keyword and
     * builtin spans.
     */
    private static final Pattern2 PHP_KEYWORD = new Pattern2("\\b(function|class|public|protected|private|static|final|abstract|interface|extends|implements|new|echo|print|return|if|else|elseif|while|do|for|foreach|switch|case|break|continue|try|catch|finally|throw|yield|include|require|namespace|use|global|const|var)\\b");
    /**
     * The whole match includes "function " and the name. The loop below moves the start past the
     * prefix.
     */
    private static final Pattern2 PHP_FUNCTION_NAME = new Pattern2("\\bfunction\\s+([a-zA-Z_][a-zA-Z0-9_]*)\\b");
    private static final Pattern2 PHP_CLASS_NAME = new Pattern2("\\bclass\\s+([a-zA-Z_][a-zA-Z0-9_]*)\\b");
    private static final Pattern2 PHP_BUILTIN = new Pattern2("\\b(array|echo|empty|exit|die|isset|unset|count|strlen|print_r|var_dump|date|time|str_replace|file_get_contents|json_encode|json_decode)\\b");
    private static final Pattern2 PHP_NUMBER = new Pattern2("\\b\\d+\\.?\\d*\\b");

    public static AnnotatedBuilder highlightPhp(String text) {
        final SpanStyle commentStyle = new SpanStyle(ColorConversions.fromArgb(4289003520L), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534);
        final SpanStyle stringStyle = new SpanStyle(ColorConversions.fromArgb(4278220546L), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534);
        final SpanStyle keywordStyle = new SpanStyle(ColorConversions.fromArgb(4294944000L), 0L, TextWeight.BOLD, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530);
        final SpanStyle functionNameStyle = new SpanStyle(ColorConversions.fromArgb(4288423856L), 0L, TextWeight.BOLD, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530);
        final SpanStyle classNameStyle = new SpanStyle(ColorValue.ACCENT, 0L, TextWeight.BOLD, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530);
        final SpanStyle builtinStyle = new SpanStyle(ColorConversions.fromArgb(4286205432L), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534);
        final SpanStyle numberStyle = new SpanStyle(ColorConversions.fromArgb(4278239231L), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534);

        AnnotatedBuilder.HighlightBuilder builder = new AnnotatedBuilder.HighlightBuilder();
        builder.append(text);

        MatchResults commentMatchs = Pattern2.findAll(PHP_COMMENT, text);
        MatchIterator commentIterator = new MatchIterator(commentMatchs);
        for (; commentIterator.hasNext(); ) {
            Match m = (Match) commentIterator.next();
            builder.addStyle(commentStyle, m.getRange().first, m.getRange().last + 1);
        }
        MatchResults stringMatchs = Pattern2.findAll(PHP_STRING, text);
        MatchIterator stringIterator = new MatchIterator(stringMatchs);
        for (; stringIterator.hasNext(); ) {
            Match m = (Match) stringIterator.next();
            builder.addStyle(stringStyle, m.getRange().first, m.getRange().last + 1);
        }
        MatchResults keywordMatchs = Pattern2.findAll(PHP_KEYWORD, text);
        MatchIterator keywordIterator = new MatchIterator(keywordMatchs);
        for (; keywordIterator.hasNext(); ) {
            Match m = (Match) keywordIterator.next();
            builder.addStyle(keywordStyle, m.getRange().first, m.getRange().last + 1);
        }
        // Skip the "function " prefix
        MatchResults functionNameMatchs = Pattern2.findAll(PHP_FUNCTION_NAME, text);
        MatchIterator functionNameIterator = new MatchIterator(functionNameMatchs);
        for (; functionNameIterator.hasNext(); ) {
            Match m = (Match) functionNameIterator.next();
            // 9 is the length of "function ", so only the name is styled. Example: "function go"
            // at index 0 gives a span of 9..11.
            builder.addStyle(functionNameStyle, m.getRange().first + 9, m.getRange().last + 1);
        }
        // Skip the "class " prefix
        MatchResults classNameMatchs = Pattern2.findAll(PHP_CLASS_NAME, text);
        MatchIterator classNameIterator = new MatchIterator(classNameMatchs);
        for (; classNameIterator.hasNext(); ) {
            Match m = (Match) classNameIterator.next();
            // 6 is the length of "class ", as in the Kotlin and Python class-name passes.
            builder.addStyle(classNameStyle, m.getRange().first + 6, m.getRange().last + 1);
        }
        MatchResults builtinMatchs = Pattern2.findAll(PHP_BUILTIN, text);
        MatchIterator builtinIterator = new MatchIterator(builtinMatchs);
        for (; builtinIterator.hasNext(); ) {
            Match m = (Match) builtinIterator.next();
            builder.addStyle(builtinStyle, m.getRange().first, m.getRange().last + 1);
        }
        MatchResults numberMatchs = Pattern2.findAll(PHP_NUMBER, text);
        MatchIterator numberIterator = new MatchIterator(numberMatchs);
        for (; numberIterator.hasNext(); ) {
            Match m = (Match) numberIterator.next();
            builder.addStyle(numberStyle, m.getRange().first, m.getRange().last + 1);
        }
        return builder.build();
    }

    // ---------- Python ----------
    private static final Pattern2 PY_COMMENT = new Pattern2("#.*");
    private static final Pattern2 PY_STRING = new Pattern2("\".*?\"|'.*?'");
    /**
     * "def" and "class" are not in this list. They receive only their own styles from
     * PY_DEF_KEYWORD and PY_CLASS_KEYWORD.
     */
    private static final Pattern2 PY_KEYWORD = new Pattern2("\\b(return|if|else|elif|for|while|break|continue|import|from|as|try|except|pass|yield|raise)\\b");
    private static final Pattern2 PY_DEF_KEYWORD = new Pattern2("\\bdef\\b");
    private static final Pattern2 PY_CLASS_KEYWORD = new Pattern2("\\bclass\\b");
    private static final Pattern2 PY_DEF_NAME = new Pattern2("\\bdef\\s+([a-zA-Z_][a-zA-Z0-9_]*)\\b");
    private static final Pattern2 PY_CLASS_NAME = new Pattern2("\\bclass\\s+([a-zA-Z_][a-zA-Z0-9_]*)\\b");
    private static final Pattern2 PY_BUILTIN = new Pattern2("\\b(print|len|range|float|int|str|bool|list|dict|set|tuple)\\b");
    private static final Pattern2 PY_NUMBER = new Pattern2("\\b\\d+\\.?\\d*\\b");
    /**
     * "input" is kept out of PY_BUILTIN so it can take its own color.
     */
    private static final Pattern2 PY_INPUT = new Pattern2("\\binput\\b");

    public static AnnotatedBuilder highlightPython(String text) {
        final SpanStyle commentStyle = new SpanStyle(ColorConversions.fromArgb(4289003520L), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534);
        final SpanStyle stringStyle = new SpanStyle(ColorConversions.fromArgb(4278220546L), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534);
        final SpanStyle keywordStyle = new SpanStyle(ColorConversions.fromArgb(4294944000L), 0L, TextWeight.BOLD, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530);
        final SpanStyle defKeywordStyle = new SpanStyle(ColorConversions.fromArgb(4284432390L), 0L, TextWeight.BOLD, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530);
        final SpanStyle classKeywordStyle = new SpanStyle(ColorConversions.fromArgb(4294944000L), 0L, TextWeight.BOLD, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530);
        final SpanStyle defNameStyle = new SpanStyle(ColorValue.ACCENT, 0L, TextWeight.BOLD, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530);
        final SpanStyle classNameStyle = new SpanStyle(ColorConversions.fromArgb(4294924066L), 0L, TextWeight.BOLD, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530);
        final SpanStyle builtinStyle = new SpanStyle(ColorConversions.fromArgb(4286205432L), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534);
        final SpanStyle numberStyle = new SpanStyle(ColorConversions.fromArgb(4278239231L), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534);
        final SpanStyle inputStyle = new SpanStyle(ColorConversions.fromArgb(4278518093L), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534);

        AnnotatedBuilder.HighlightBuilder builder = new AnnotatedBuilder.HighlightBuilder();
        builder.append(text);

        MatchResults commentMatchs = Pattern2.findAll(PY_COMMENT, text);
        MatchIterator commentIterator = new MatchIterator(commentMatchs);
        for (; commentIterator.hasNext(); ) {
            Match m = (Match) commentIterator.next();
            builder.addStyle(commentStyle, m.getRange().first, m.getRange().last + 1);
        }
        MatchResults stringMatchs = Pattern2.findAll(PY_STRING, text);
        MatchIterator stringMatchsIterator = new MatchIterator(stringMatchs);
        for (; stringMatchsIterator.hasNext(); ) {
            Match m = (Match) stringMatchsIterator.next();
            builder.addStyle(stringStyle, m.getRange().first, m.getRange().last + 1);
        }
        MatchResults keywordMatchs = Pattern2.findAll(PY_KEYWORD, text);
        MatchIterator keywordMatchsIterator = new MatchIterator(keywordMatchs);
        for (; keywordMatchsIterator.hasNext(); ) {
            Match m = (Match) keywordMatchsIterator.next();
            builder.addStyle(keywordStyle, m.getRange().first, m.getRange().last + 1);
        }
        MatchResults classKeywordMatchs = Pattern2.findAll(PY_CLASS_KEYWORD, text);
        MatchIterator classKeywordMatchsIterator = new MatchIterator(classKeywordMatchs);
        for (; classKeywordMatchsIterator.hasNext(); ) {
            Match m = (Match) classKeywordMatchsIterator.next();
            builder.addStyle(classKeywordStyle, m.getRange().first, m.getRange().last + 1);
        }
        // Skip the "class " prefix
        MatchResults classNameMatchs = Pattern2.findAll(PY_CLASS_NAME, text);
        MatchIterator classNameIterator = new MatchIterator(classNameMatchs);
        for (; classNameIterator.hasNext(); ) {
            Match m = (Match) classNameIterator.next();
            // 6 is the length of "class ". Example: "class A" at index 0 gives a span of 6..7.
            builder.addStyle(classNameStyle, m.getRange().first + 6, m.getRange().last + 1);
        }
        MatchResults builtinMatchs = Pattern2.findAll(PY_BUILTIN, text);
        MatchIterator builtinIterator = new MatchIterator(builtinMatchs);
        for (; builtinIterator.hasNext(); ) {
            Match m = (Match) builtinIterator.next();
            builder.addStyle(builtinStyle, m.getRange().first, m.getRange().last + 1);
        }
        MatchResults numberMatchs = Pattern2.findAll(PY_NUMBER, text);
        MatchIterator numberIterator = new MatchIterator(numberMatchs);
        for (; numberIterator.hasNext(); ) {
            Match m = (Match) numberIterator.next();
            builder.addStyle(numberStyle, m.getRange().first, m.getRange().last + 1);
        }
        MatchResults inputMatchs = Pattern2.findAll(PY_INPUT, text);
        MatchIterator inputIterator = new MatchIterator(inputMatchs);
        for (; inputIterator.hasNext(); ) {
            Match m = (Match) inputIterator.next();
            builder.addStyle(inputStyle, m.getRange().first, m.getRange().last + 1);
        }

        // The def passes run last, but since every pass only adds spans, order matters only where
        // spans overlap.
        MatchResults defMatchs = Pattern2.findAll(PY_DEF_KEYWORD, text);
        MatchIterator defMatchsInterator = new MatchIterator(defMatchs);
        for (; defMatchsInterator.hasNext(); ) {
            Match m = (Match) defMatchsInterator.next();
            builder.addStyle(defKeywordStyle, m.getRange().first, m.getRange().last + 1);
        }
        // Skip the "def " prefix
        MatchResults defNameMatchs = Pattern2.findAll(PY_DEF_NAME, text);
        MatchIterator defNameIterator = new MatchIterator(defNameMatchs);
        for (; defNameIterator.hasNext(); ) {
            Match m = (Match) defNameIterator.next();
            // 4 is the length of "def ". Example: "def f" at index 3 gives a span of 7..8.
            builder.addStyle(defNameStyle, m.getRange().first + 4, m.getRange().last + 1);
        }
        return builder.build();
    }
}
