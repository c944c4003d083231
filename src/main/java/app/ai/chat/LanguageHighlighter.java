/*
 * Turns source text in one of eight languages (C++, CSS, C#, Go, HTML, Kotlin, PHP, Python) into a
 * Compose AnnotatedString whose characters carry span styles for comments, strings, keywords,
 * names, numbers and similar tokens. Each public method appends the whole input to a fresh
 * builder, runs a fixed list of static Regex patterns over it with findAll, and adds a style for
 * each match or for part of it. The patterns are compiled once as static fields and reused by
 * every call, while the SpanStyle objects are built per call through HighlightStyles.style. Styled
 * ranges are never removed or skipped, so later passes add spans on top of earlier ones and one
 * character can carry several styles. The methods keep no state between calls and do not call one
 * another; highlightHtml also reuses CSS_MULTILINE_COMMENT and CSS_IMPORTANT from the CSS section.
 */
package app.ai.chat;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;
import java.util.Iterator;
import kotlin.sequences.Sequence;
import kotlin.text.MatchGroup;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.RegexOption;

/**
 * Regex-based syntax highlighter for several languages.
 * Patterns are compiled once and shared across calls.
 */
public final class LanguageHighlighter {

    // ---------- C++ ----------
    // Pre-compiled patterns for C++
    private static final Regex CPP_COMMENT = new Regex("//.*|/\\*.*?\\*/");
    /**
     * The lazy ".*?" stops at the first closing quote, so "\"a\" + \"b\"" yields two matches
     * rather than one spanning the plus sign; "." does not match a newline, so a quote left open
     * is not matched across lines.
     */
    private static final Regex CPP_STRING = new Regex("\".*?\"|'.*?'");
    /**
     * The \b anchors keep keywords from matching inside longer words: in "print" there is no word
     * boundary between "r" and "i", so the "int" at its end is not styled.
     */
    private static final Regex CPP_KEYWORDS = new Regex("\\b(int|char|double|float|long|short|unsigned|signed|void|struct|enum|union|if|else|while|for|do|switch|case|break|continue|return|goto|sizeof|typedef|static|extern|const|volatile)\\b");
    private static final Regex CPP_CLASS_KEYWORDS = new Regex("\\b(class|namespace|template|public|private|protected|this|new|delete|try|catch|throw|bool|true|false|using)\\b");
    /**
     * Matches an identifier, at least one whitespace character, a parenthesis holding exactly one
     * identifier, optional whitespace and an opening brace, for example "main (argv) {"; text with
     * no space before the parenthesis, or with commas or types inside it, does not match.
     */
    private static final Regex CPP_FUNCTION = new Regex("\\b[a-zA-Z_][a-zA-Z0-9_]*\\s+\\([a-zA-Z_][a-zA-Z0-9_]*\\)\\s*\\{");
    private static final Regex CPP_STD_FUNCTIONS = new Regex("\\b(printf|scanf|malloc|free|cin|cout|cerr|clog|endl|string|vector|map|set|list)\\b");
    /**
     * Shared number shape: digits, an optional dot and more digits, framed by word boundaries;
     * "3.14" matches whole, while "x2" does not match because "x" and "2" are both word characters
     * and leave no boundary before the digit.
     */
    private static final Regex CPP_NUMBERS = new Regex("\\b\\d+\\.?\\d*\\b");

    /**
     * Applies seven passes in the order comments, strings, keywords, class keywords, function
     * names, standard names, numbers; since nothing is excluded, a keyword inside a comment or
     * string gets the comment or string span plus the keyword span.
     */
    public static AnnotatedString highlightCpp(String text) {
        // Every highlighter builds its comment style from these same arguments, so comments look
        // alike across languages; the other styles here are local to this call and rebuilt each
        // time it runs.
        final SpanStyle commentStyle = HighlightStyles.style(4289003520L, false);
        final SpanStyle stringStyle = HighlightStyles.style(4278220546L, false);
        final SpanStyle keywordStyle = HighlightStyles.style(4294944000L, true);
        final SpanStyle classKeywordStyle = HighlightStyles.style(4283215696L, true);
        final SpanStyle functionStyle = HighlightStyles.style(4288423856L, true);
        final SpanStyle stdFunctionStyle = HighlightStyles.style(4286205432L, false);
        final SpanStyle numberStyle = HighlightStyles.style(4278239231L, false);

        AnnotatedString.Builder builder = new AnnotatedString.Builder();
        // The full text goes in first so that every match offset from findAll on the same string
        // is also a valid offset into the builder; addStyle ranges refer to these positions.
        builder.append(text);

        Sequence<MatchResult> commentMatchs = CPP_COMMENT.findAll(text, 0);
        Iterator<MatchResult> commentIterator = commentMatchs.iterator();
        for (; commentIterator.hasNext(); ) {
            MatchResult m = commentIterator.next();
            // getRange() is an inclusive IntRange while addStyle takes an exclusive end, hence the
            // +1; a match "// x" at 10 has range 10..13 and is styled over 10 to 14.
            builder.addStyle(commentStyle, m.getRange().getFirst(), m.getRange().getLast() + 1);
        }
        Sequence<MatchResult> stringMatchs = CPP_STRING.findAll(text, 0);
        Iterator<MatchResult> stringIterator = stringMatchs.iterator();
        for (; stringIterator.hasNext(); ) {
            MatchResult m = stringIterator.next();
            builder.addStyle(stringStyle, m.getRange().getFirst(), m.getRange().getLast() + 1);
        }
        // Runs after the string pass, so a keyword written inside a string literal still receives
        // the keyword span on top of the string span.
        Sequence<MatchResult> keywordsMatchs = CPP_KEYWORDS.findAll(text, 0);
        Iterator<MatchResult> keywordsIterator = keywordsMatchs.iterator();
        for (; keywordsIterator.hasNext(); ) {
            MatchResult m = keywordsIterator.next();
            builder.addStyle(keywordStyle, m.getRange().getFirst(), m.getRange().getLast() + 1);
        }
        Sequence<MatchResult> classKeywordsMatchs = CPP_CLASS_KEYWORDS.findAll(text, 0);
        Iterator<MatchResult> classKeywordsIterator = classKeywordsMatchs.iterator();
        for (; classKeywordsIterator.hasNext(); ) {
            MatchResult m = classKeywordsIterator.next();
            builder.addStyle(classKeywordStyle, m.getRange().getFirst(), m.getRange().getLast() + 1);
        }
        // Function definitions: highlight up to the opening parenthesis
        Sequence<MatchResult> functionMatchs = CPP_FUNCTION.findAll(text, 0);
        Iterator<MatchResult> functionIterator = functionMatchs.iterator();
        for (; functionIterator.hasNext(); ) {
            MatchResult m = functionIterator.next();
            int start = m.getRange().getFirst();
            // The end is the match start plus the offset of the first "(" in the match; for "main
            // (argv) {" found at 4, indexOf gives 5, so the style covers 4 to 9, which is "main"
            // plus the space before the parenthesis.
            int end = m.getRange().getFirst() + m.getValue().indexOf('(');
            builder.addStyle(functionStyle, start, end);
        }
        // Bare names such as cout or vector are matched wherever they stand as whole words,
        // including inside comments and strings already styled.
        Sequence<MatchResult> stdFuncMatchs = CPP_STD_FUNCTIONS.findAll(text, 0);
        Iterator<MatchResult> stdFuncIterator = stdFuncMatchs.iterator();
        for (; stdFuncIterator.hasNext(); ) {
            MatchResult m = stdFuncIterator.next();
            builder.addStyle(stdFunctionStyle, m.getRange().getFirst(), m.getRange().getLast() + 1);
        }
        Sequence<MatchResult> numbersMatchs = CPP_NUMBERS.findAll(text, 0);
        Iterator<MatchResult> numbersIterator = numbersMatchs.iterator();
        for (; numbersIterator.hasNext(); ) {
            MatchResult m = numbersIterator.next();
            builder.addStyle(numberStyle, m.getRange().getFirst(), m.getRange().getLast() + 1);
        }
        // Returns an immutable snapshot; each pattern needs at least one character to match, so
        // empty input yields an empty string with no styles.
        return builder.toAnnotatedString();
    }

    // ---------- CSS ----------
    private static final Regex CSS_RULE_SELECTOR = new Regex("[^\\{\\}]+(?=\\{)");
    /**
     * Captures a word (letters, digits, underscore, then any run of those or hyphens) directly
     * followed by a colon; in "font-size: 12px" it matches "font-size", and a space before the
     * colon stops the match.
     */
    private static final Regex CSS_PROPERTY = new Regex("(\\w[-\\w]*)(?=:)");
    /**
     * Lookbehind and lookahead keep the colon and the terminator out of the match; in "color:
     * red;" the styled text is " red", including the leading space.
     */
    private static final Regex CSS_VALUE = new Regex("(?<=:)[^;\\}]+(?=;|\\})");
    private static final Regex CSS_MULTILINE_COMMENT = new Regex("/\\*.*?\\*/", RegexOption.DOT_MATCHES_ALL);
    private static final Regex CSS_IMPORTANT = new Regex("!important\\b");
    /**
     * One or two colons and a name, only when followed by whitespace or "{"; "a:hover {" styles
     * ":hover", and "p::before{" styles "::before".
     */
    private static final Regex CSS_PSEUDO = new Regex("::?[a-zA-Z0-9\\-]+(?=[\\s\\{])");
    private static final Regex CSS_AT_RULE = new Regex("@[a-zA-Z\\-]+");

    /**
     * Applies seven passes: comments, selectors, properties, values, !important, pseudo-classes
     * and at-rules, each adding spans without removing earlier ones.
     */
    public static AnnotatedString highlightCss(String text) {
        final SpanStyle commentStyle = HighlightStyles.style(4289003520L, false);
        final SpanStyle selectorStyle = HighlightStyles.style(4278190335L, false);
        final SpanStyle propertyStyle = HighlightStyles.style(4278222848L, false);
        final SpanStyle valueStyle = HighlightStyles.style(4294944000L, false);
        final SpanStyle importantStyle = HighlightStyles.style(4287299723L, true);
        final SpanStyle pseudoStyle = HighlightStyles.style(4278220544L, false);
        final SpanStyle atruleStyle = HighlightStyles.style(4288360703L, true);

        AnnotatedString.Builder builder = new AnnotatedString.Builder();
        builder.append(text);

        // Comments go first; a selector or property written inside a comment still gets its own
        // span added later on top of the comment span.
        Sequence<MatchResult> multilineCommentMatchs = CSS_MULTILINE_COMMENT.findAll(text, 0);
        Iterator<MatchResult> multilineCommentIterator = multilineCommentMatchs.iterator();
        for (; multilineCommentIterator.hasNext(); ) {
            MatchResult m = multilineCommentIterator.next();
            builder.addStyle(commentStyle, m.getRange().getFirst(), m.getRange().getLast() + 1);
        }
        // Any run of characters other than braces that ends right before "{" is taken as a
        // selector; in "h1, h2 {" the styled text is "h1, h2 " with its trailing space, and after
        // "}" the next run starts fresh.
        Sequence<MatchResult> selectorMatchs = CSS_RULE_SELECTOR.findAll(text, 0);
        Iterator<MatchResult> selectorMatchsIterator = selectorMatchs.iterator();
        for (; selectorMatchsIterator.hasNext(); ) {
            MatchResult m = selectorMatchsIterator.next();
            builder.addStyle(selectorStyle, m.getRange().getFirst(), m.getRange().getLast() + 1);
        }
        Sequence<MatchResult> propertyMatchs = CSS_PROPERTY.findAll(text, 0);
        Iterator<MatchResult> propertyMatchsIterator = propertyMatchs.iterator();
        for (; propertyMatchsIterator.hasNext(); ) {
            MatchResult m = propertyMatchsIterator.next();
            builder.addStyle(propertyStyle, m.getRange().getFirst(), m.getRange().getLast() + 1);
        }
        // Values are styled from just after the colon up to ";" or "}", so "!important" inside a
        // value is covered by this pass and again by the next one.
        Sequence<MatchResult> valueMatchs = CSS_VALUE.findAll(text, 0);
        Iterator<MatchResult> valueMatchsIterator = valueMatchs.iterator();
        for (; valueMatchsIterator.hasNext(); ) {
            MatchResult m = valueMatchsIterator.next();
            builder.addStyle(valueStyle, m.getRange().getFirst(), m.getRange().getLast() + 1);
        }
        // The \b after "important" means "!importantx" is not matched; "!important" at the end of
        // a value is.
        Sequence<MatchResult> importantMatchs = CSS_IMPORTANT.findAll(text, 0);
        Iterator<MatchResult> importantMatchsIterator = importantMatchs.iterator();
        for (; importantMatchsIterator.hasNext(); ) {
            MatchResult m = importantMatchsIterator.next();
            builder.addStyle(importantStyle, m.getRange().getFirst(), m.getRange().getLast() + 1);
        }
        Sequence<MatchResult> pseudoMatchs = CSS_PSEUDO.findAll(text, 0);
        Iterator<MatchResult> pseudoMatchsIterator = pseudoMatchs.iterator();
        for (; pseudoMatchsIterator.hasNext(); ) {
            MatchResult m = pseudoMatchsIterator.next();
            builder.addStyle(pseudoStyle, m.getRange().getFirst(), m.getRange().getLast() + 1);
        }
        Sequence<MatchResult> atruleMatchs = CSS_AT_RULE.findAll(text, 0);
        Iterator<MatchResult> atruleMatchsIterator = atruleMatchs.iterator();
        for (; atruleMatchsIterator.hasNext(); ) {
            MatchResult m = atruleMatchsIterator.next();
            builder.addStyle(atruleStyle, m.getRange().getFirst(), m.getRange().getLast() + 1);
        }
        return builder.toAnnotatedString();
    }

    // ---------- C# ----------
    private static final Regex CS_COMMENT = new Regex("//.*|/\\*.*?\\*/");
    /**
     * The second alternative handles the @ form: at an "@" the first alternative cannot start, so
     * the scan takes @"..." including the "@"; because [^"] also matches newlines, that form can
     * span lines while the plain form cannot.
     */
    private static final Regex CS_STRING = new Regex("\".*?\"|@\"[^\"]*\"");
    private static final Regex CS_KEYWORDS = new Regex("\\b(public|private|protected|internal|static|class|struct|enum|interface|void|int|double|float|long|bool|char|string|var|if|else|for|foreach|while|do|switch|case|break|continue|return|try|catch|finally|throw|new|this|base|abstract|override|virtual|const|readonly)\\b");
    /**
     * Requires an access modifier, optional "static", a single-identifier return type, the method
     * name as group 3, optional whitespace and "("; "public static void Main(" matches, while a
     * generic return type such as List<int> does not.
     */
    private static final Regex CS_METHOD = new Regex("\\b(public|private|protected|internal)\\s+(static\\s+)?[a-zA-Z_][a-zA-Z0-9_]*\\s+([a-zA-Z_][a-zA-Z0-9_]*)\\s*\\(");
    /**
     * Names are matched as whole words; the same word inside a comment or string is also styled.
     */
    private static final Regex CS_LIBRARY = new Regex("\\b(Console.WriteLine|Console.ReadLine|List|Dictionary|HashSet|Queue|Stack|Math|Array|String)\\b");
    private static final Regex CS_NUMBER = new Regex("\\b\\d+\\.?\\d*\\b");

    /**
     * Applies comments, strings, keywords, method names, library names and numbers in that order,
     * stacking spans where matches overlap.
     */
    public static AnnotatedString highlightCSharp(String text) {
        final SpanStyle commentStyle = HighlightStyles.style(4289003520L, false);
        final SpanStyle stringStyle = HighlightStyles.style(4278220546L, false);
        final SpanStyle keywordStyle = HighlightStyles.style(4294944000L, true);
        final SpanStyle methodStyle = HighlightStyles.style(4288423856L, true);
        final SpanStyle libraryStyle = HighlightStyles.style(4286205432L, false);
        final SpanStyle numberStyle = HighlightStyles.style(4278239231L, false);

        AnnotatedString.Builder builder = new AnnotatedString.Builder();
        builder.append(text);

        Sequence<MatchResult> commentMatchs = CS_COMMENT.findAll(text, 0);
        Iterator<MatchResult> commentIterator = commentMatchs.iterator();
        for (; commentIterator.hasNext(); ) {
            MatchResult m = commentIterator.next();
            builder.addStyle(commentStyle, m.getRange().getFirst(), m.getRange().getLast() + 1);
        }
        Sequence<MatchResult> stringMatchs = CS_STRING.findAll(text, 0);
        Iterator<MatchResult> stringIterator = stringMatchs.iterator();
        for (; stringIterator.hasNext(); ) {
            MatchResult m = stringIterator.next();
            builder.addStyle(stringStyle, m.getRange().getFirst(), m.getRange().getLast() + 1);
        }
        Sequence<MatchResult> keywordMatchs = CS_KEYWORDS.findAll(text, 0);
        Iterator<MatchResult> keywordMatchsIterator = keywordMatchs.iterator();
        for (; keywordMatchsIterator.hasNext(); ) {
            MatchResult m = keywordMatchsIterator.next();
            builder.addStyle(keywordStyle, m.getRange().getFirst(), m.getRange().getLast() + 1);
        }
        // Only the method name (third group) is highlighted
        Sequence<MatchResult> methodMatchs = CS_METHOD.findAll(text, 0);
        Iterator<MatchResult> methodMatchsIterator = methodMatchs.iterator();
        for (; methodMatchsIterator.hasNext(); ) {
            MatchResult m = methodMatchsIterator.next();
            // Group 3 is not optional in CS_METHOD, so it is present on every match and the zero
            // fallbacks are not reached; for "public static void Main(" at 0, group 3 spans 19..22
            // and the style covers 19 to 23.
            MatchGroup grp = m.getGroups().get(3);
            int start = grp != null ? grp.getRange().getFirst() : 0;
            grp = m.getGroups().get(3);
            int end = grp != null ? grp.getRange().getLast() : 0;
            builder.addStyle(methodStyle, start, end + 1);
        }
        Sequence<MatchResult> libMatchs = CS_LIBRARY.findAll(text, 0);
        Iterator<MatchResult> libMatchsIterator = libMatchs.iterator();
        for (; libMatchsIterator.hasNext(); ) {
            MatchResult m = libMatchsIterator.next();
            builder.addStyle(libraryStyle, m.getRange().getFirst(), m.getRange().getLast() + 1);
        }
        Sequence<MatchResult> numberMatchs = CS_NUMBER.findAll(text, 0);
        Iterator<MatchResult> numberversIterator = numberMatchs.iterator();
        for (; numberversIterator.hasNext(); ) {
            MatchResult m = numberversIterator.next();
            builder.addStyle(numberStyle, m.getRange().getFirst(), m.getRange().getLast() + 1);
        }
        return builder.toAnnotatedString();
    }

    // ---------- Go ----------
    private static final Regex GO_COMMENT = new Regex("//.*|/\\*.*?\\*/");
    /**
     * Backtick strings are included, but "." stops at newlines, so a backtick string is only
     * matched when it closes on the same line.
     */
    private static final Regex GO_STRING = new Regex("\".*?\"|'.*?'|`.*?`");
    private static final Regex GO_KEYWORD = new Regex("\\b(package|import|func|var|const|type|struct|interface|map|chan|go|defer|if|else|switch|case|default|for|range|return|break|continue|goto)\\b");
    /**
     * The "type" alternative also consumes the following name, so "type Point" is one match;
     * struct and interface alone match as single words.
     */
    private static final Regex GO_TYPE = new Regex("\\bstruct\\b|\\binterface\\b|\\btype\\s+([a-zA-Z_][a-zA-Z0-9_]*)");
    private static final Regex GO_BUILTIN = new Regex("\\b(len|cap|make|new|append|copy|close|delete|complex|real|imag|panic|recover)\\b");
    private static final Regex GO_NUMBER = new Regex("\\b\\d+\\.?\\d*\\b");

    /**
     * Applies comments, strings, keywords, type forms, builtins and numbers; struct and interface
     * are already in GO_KEYWORD, so they get the keyword span and then the type span.
     */
    public static AnnotatedString highlightGo(String text) {
        final SpanStyle commentStyle = HighlightStyles.style(4289003520L, false);
        final SpanStyle stringStyle = HighlightStyles.style(4278220546L, false);
        final SpanStyle keywordStyle = HighlightStyles.style(4294944000L, true);
        final SpanStyle typeStyle = HighlightStyles.style(HighlightStyles.ACCENT, true);
        final SpanStyle builtinStyle = HighlightStyles.style(4286205432L, false);
        final SpanStyle numberStyle = HighlightStyles.style(4278239231L, false);

        AnnotatedString.Builder builder = new AnnotatedString.Builder();
        builder.append(text);

        Sequence<MatchResult> commentMatchs = GO_COMMENT.findAll(text, 0);
        Iterator<MatchResult> commentIterator = commentMatchs.iterator();
        for (; commentIterator.hasNext(); ) {
            MatchResult m = commentIterator.next();
            builder.addStyle(commentStyle, m.getRange().getFirst(), m.getRange().getLast() + 1);
        }
        Sequence<MatchResult> stringMatchs = GO_STRING.findAll(text, 0);
        Iterator<MatchResult> stringIterator = stringMatchs.iterator();
        for (; stringIterator.hasNext(); ) {
            MatchResult m = stringIterator.next();
            builder.addStyle(stringStyle, m.getRange().getFirst(), m.getRange().getLast() + 1);
        }
        Sequence<MatchResult> keywordMatchs = GO_KEYWORD.findAll(text, 0);
        Iterator<MatchResult> keywordIterator = keywordMatchs.iterator();
        for (; keywordIterator.hasNext(); ) {
            MatchResult m = keywordIterator.next();
            builder.addStyle(keywordStyle, m.getRange().getFirst(), m.getRange().getLast() + 1);
        }
        Sequence<MatchResult> typeMatchs = GO_TYPE.findAll(text, 0);
        Iterator<MatchResult> typeMatchsIterator = typeMatchs.iterator();
        for (; typeMatchsIterator.hasNext(); ) {
            MatchResult m = typeMatchsIterator.next();
            // The whole match is styled, not just group 1, so for "type Point" both the word
            // "type" and the name receive the type style.
            builder.addStyle(typeStyle, m.getRange().getFirst(), m.getRange().getLast() + 1);
        }
        Sequence<MatchResult> builtinMatchs = GO_BUILTIN.findAll(text, 0);
        Iterator<MatchResult> bultinMatchIterator = builtinMatchs.iterator();
        for (; bultinMatchIterator.hasNext(); ) {
            MatchResult m = bultinMatchIterator.next();
            builder.addStyle(builtinStyle, m.getRange().getFirst(), m.getRange().getLast() + 1);
        }
        Sequence<MatchResult> numberMatchs = GO_NUMBER.findAll(text, 0);
        Iterator<MatchResult> numberMatchIterator = numberMatchs.iterator();
        for (; numberMatchIterator.hasNext(); ) {
            MatchResult m = numberMatchIterator.next();
            builder.addStyle(numberStyle, m.getRange().getFirst(), m.getRange().getLast() + 1);
        }
        return builder.toAnnotatedString();
    }

    // ---------- HTML ----------
    private static final Regex HTML_TAG = new Regex("<\\/?\\w+(\\s+[^>]*)?>");
    /**
     * A word directly followed by "="; in href="x" it matches "href", while href = "x" with a
     * space does not match.
     */
    private static final Regex HTML_ATTR_NAME = new Regex("\\b\\w+(?=\\=)");
    /**
     * Any quoted text in the document matches, not only attribute values inside tags; [^"] and
     * [^'] also match newlines, so a quoted value may span lines.
     */
    private static final Regex HTML_ATTR_VALUE = new Regex("\"[^\"]*\"|'[^']*'");
    /**
     * Without DOT_MATCHES_ALL the comment must open and close on one line; the lazy ".*?" ends it
     * at the first "-->".
     */
    private static final Regex HTML_COMMENT = new Regex("<!--.*?-->");
    /**
     * Matching is case-sensitive, so "<!DOCTYPE html>" matches and "<!doctype html>" does not.
     */
    private static final Regex HTML_DOCTYPE = new Regex("<!DOCTYPE.*?>");
    /**
     * Only letter names of 1 to 10 characters match. "&amp;" matches, while "&#169;" contains a
     * digit and does not.
     */
    private static final Regex HTML_ENTITY = new Regex("&[a-zA-Z]{1,10};");
    /**
     * Requires "style=" with no spaces and a double-quoted value; style='...' is not matched by
     * this pattern.
     */
    private static final Regex HTML_STYLE_ATTR = new Regex("style=\"[^\"]*\"");
    /**
     * The backreference \1 requires the closing tag to name the same element that opened, and
     * DOT_MATCHES_ALL lets the body cross lines; the lazy ".*?" ends at the first matching closing
     * tag.
     */
    private static final Regex HTML_SCRIPT_STYLE = new Regex("<(script|style)[^>]*>.*?</\\1>", RegexOption.DOT_MATCHES_ALL);

    // CSS patterns for style sections
    private static final Regex CSS_LINE_COMMENT = new Regex("//[^\\n]*");
    /**
     * Same pattern as CSS_RULE_SELECTOR: any non-brace run directly before "{".
     */
    private static final Regex CSS_SELECTOR = new Regex("[^\\{\\}]+(?=\\{)");
    /**
     * The lookbehind needs "{" right before the match, so only the first declaration in a block is
     * styled: in "{color:red;margin:0}" it matches "color" and not "margin".
     */
    private static final Regex CSS_PROP_NAME = new Regex("(?<=\\{)[^\\}:;]+(?=\\:)");
    /**
     * Same pattern as CSS_VALUE: the text between a colon and the next ";" or "}".
     */
    private static final Regex CSS_VALUES = new Regex("(?<=:)[^;\\}]+(?=;|\\})");

    /**
     * Applies the HTML passes (comments, doctype, tags, attribute names, quoted values, entities,
     * style attributes, script and style sections) and then the CSS passes, all over the full
     * text.
     */
    public static AnnotatedString highlightHtml(String text) {
        final SpanStyle commentStyle = HighlightStyles.style(4289003520L, false);
        final SpanStyle tagStyle = HighlightStyles.style(4294944000L, true);
        final SpanStyle attrNameStyle = HighlightStyles.style(4283105410L, false);
        final SpanStyle attrValueStyle = HighlightStyles.style(4278220546L, false);
        final SpanStyle doctypeStyle = HighlightStyles.style(4278223103L, false);
        final SpanStyle entityStyle = HighlightStyles.style(4291979550L, false);
        final SpanStyle styleAttrStyle = HighlightStyles.style(4287299723L, false);
        final SpanStyle scriptStyleSection = HighlightStyles.style(4278190208L, true);

        AnnotatedString.Builder builder = new AnnotatedString.Builder();
        builder.append(text);

        Sequence<MatchResult> commentMatchs = HTML_COMMENT.findAll(text, 0);
        Iterator<MatchResult> commentIterator = commentMatchs.iterator();
        for (; commentIterator.hasNext(); ) {
            MatchResult m = commentIterator.next();
            builder.addStyle(commentStyle, m.getRange().getFirst(), m.getRange().getLast() + 1);
        }
        Sequence<MatchResult> doctypeMatchs = HTML_DOCTYPE.findAll(text, 0);
        Iterator<MatchResult> doctypeMatchsIterator = doctypeMatchs.iterator();
        for (; doctypeMatchsIterator.hasNext(); ) {
            MatchResult m = doctypeMatchsIterator.next();
            builder.addStyle(doctypeStyle, m.getRange().getFirst(), m.getRange().getLast() + 1);
        }
        // A whole tag including its attributes gets the tag style, so attribute names and values
        // styled later carry both spans.
        Sequence<MatchResult> tagMatchs = HTML_TAG.findAll(text, 0);
        Iterator<MatchResult> tagMatchsIterator = tagMatchs.iterator();
        for (; tagMatchsIterator.hasNext(); ) {
            MatchResult m = tagMatchsIterator.next();
            builder.addStyle(tagStyle, m.getRange().getFirst(), m.getRange().getLast() + 1);
        }
        Sequence<MatchResult> attrNameMatchs = HTML_ATTR_NAME.findAll(text, 0);
        Iterator<MatchResult> attrNameMatchsIterator = attrNameMatchs.iterator();
        for (; attrNameMatchsIterator.hasNext(); ) {
            MatchResult m = attrNameMatchsIterator.next();
            builder.addStyle(attrNameStyle, m.getRange().getFirst(), m.getRange().getLast() + 1);
        }
        Sequence<MatchResult> attrValMatchs = HTML_ATTR_VALUE.findAll(text, 0);
        Iterator<MatchResult> attrValMatchsIterator = attrValMatchs.iterator();
        for (; attrValMatchsIterator.hasNext(); ) {
            MatchResult m = attrValMatchsIterator.next();
            builder.addStyle(attrValueStyle, m.getRange().getFirst(), m.getRange().getLast() + 1);
        }
        Sequence<MatchResult> entityMatchs = HTML_ENTITY.findAll(text, 0);
        Iterator<MatchResult> entityMatchsIterator = entityMatchs.iterator();
        for (; entityMatchsIterator.hasNext(); ) {
            MatchResult m = entityMatchsIterator.next();
            builder.addStyle(entityStyle, m.getRange().getFirst(), m.getRange().getLast() + 1);
        }
        Sequence<MatchResult> styleAttMatchs = HTML_STYLE_ATTR.findAll(text, 0);
        Iterator<MatchResult> styleAttMatchsIterator = styleAttMatchs.iterator();
        for (; styleAttMatchsIterator.hasNext(); ) {
            MatchResult m = styleAttMatchsIterator.next();
            builder.addStyle(styleAttrStyle, m.getRange().getFirst(), m.getRange().getLast() + 1);
        }
        Sequence<MatchResult> scriptAtMatches = HTML_SCRIPT_STYLE.findAll(text, 0);
        Iterator<MatchResult> scriptAtMatchesIterator = scriptAtMatches.iterator();
        for (; scriptAtMatchesIterator.hasNext(); ) {
            MatchResult m = scriptAtMatchesIterator.next();
            // The entire section from the opening tag to its closing tag is styled, body included,
            // on top of anything styled before.
            builder.addStyle(scriptStyleSection, m.getRange().getFirst(), m.getRange().getLast() + 1);
        }
        // Highlight inline styles using cached CSS patterns
        final SpanStyle cssSelectorStyle = HighlightStyles.style(4278190335L, false);
        final SpanStyle cssPropertyStyle = HighlightStyles.style(4278222848L, false);
        final SpanStyle cssValueStyle = HighlightStyles.style(4294944000L, false);
        final SpanStyle cssImportantStyle = HighlightStyles.style(4287299723L, true);


        // Line comments reuse the HTML comment style built at the top of this method.
        Sequence<MatchResult> linecommentMatchs = CSS_LINE_COMMENT.findAll(text, 0);
        Iterator<MatchResult> linecommentMatchsIterator = linecommentMatchs.iterator();
        for (; linecommentMatchsIterator.hasNext(); ) {
            MatchResult m = linecommentMatchsIterator.next();
            builder.addStyle(commentStyle, m.getRange().getFirst(), m.getRange().getLast() + 1);
        }

        Sequence<MatchResult> multiLinecommentMatchs = CSS_MULTILINE_COMMENT.findAll(text, 0);
        Iterator<MatchResult> multiLinecommentMatchsIterator = multiLinecommentMatchs.iterator();
        for (; multiLinecommentMatchsIterator.hasNext(); ) {
            MatchResult m = multiLinecommentMatchsIterator.next();
            builder.addStyle(commentStyle, m.getRange().getFirst(), m.getRange().getLast() + 1);
        }

        // Any non-brace text before a "{" gets the selector style, including such text inside a
        // script section.
        Sequence<MatchResult> selectorMatchs = CSS_SELECTOR.findAll(text, 0);
        Iterator<MatchResult> selectorMatchsIterator = selectorMatchs.iterator();
        for (; selectorMatchsIterator.hasNext(); ) {
            MatchResult m = selectorMatchsIterator.next();
            builder.addStyle(cssSelectorStyle, m.getRange().getFirst(), m.getRange().getLast() + 1);
        }

        // Only the first declaration after each "{" is styled, as described at CSS_PROP_NAME.
        Sequence<MatchResult> propertyMatchs = CSS_PROP_NAME.findAll(text, 0);
        Iterator<MatchResult> propertyMatchsIterator = propertyMatchs.iterator();
        for (; propertyMatchsIterator.hasNext(); ) {
            MatchResult m = propertyMatchsIterator.next();
            builder.addStyle(cssPropertyStyle, m.getRange().getFirst(), m.getRange().getLast() + 1);
        }

        // Any text between a colon and the next ";" or "}" anywhere in the document gets the value
        // style.
        Sequence<MatchResult> valuesMatchs = CSS_VALUES.findAll(text, 0);
        Iterator<MatchResult> valuesMatchsIterator = valuesMatchs.iterator();
        for (; valuesMatchsIterator.hasNext(); ) {
            MatchResult m = valuesMatchsIterator.next();
            builder.addStyle(cssValueStyle, m.getRange().getFirst(), m.getRange().getLast() + 1);
        }

        // Shares CSS_IMPORTANT with highlightCss but builds its own style from the same arguments.
        Sequence<MatchResult> impMatchs = CSS_IMPORTANT.findAll(text, 0);
        Iterator<MatchResult> impMatchsIterator = impMatchs.iterator();
        for (; impMatchsIterator.hasNext(); ) {
            MatchResult m = impMatchsIterator.next();
            builder.addStyle(cssImportantStyle, m.getRange().getFirst(), m.getRange().getLast() + 1);
        }
        // Returns the combined HTML and CSS spans as one AnnotatedString.
        return builder.toAnnotatedString();
    }

    // ---------- Kotlin ----------
    private static final Regex KT_COMMENT = new Regex("//.*|/\\*.*?\\*/");
    /**
     * The triple-quote alternative is listed first, so at a """ the scan takes it as one string
     * instead of an empty "" pair; without DOT_MATCHES_ALL it must close on the same line.
     */
    private static final Regex KT_STRING = new Regex("\"\"\".*?\"\"\"|\".*?\"|'.*?'");
    private static final Regex KT_KEYWORD = new Regex("\\b(val|var|if|else|when|for|while|break|continue|fun|return|try|catch|throw|class|object|interface)\\b");
    private static final Regex KT_CLASS_KEYWORD = new Regex("\\bclass\\b");
    /**
     * Group 1 captures the class name but the method styles by fixed offset from the match start
     * instead of using the group.
     */
    private static final Regex KT_CLASS_NAME = new Regex("\\bclass\\s+([a-zA-Z_][a-zA-Z0-9_]*)\\b");
    private static final Regex KT_FUN_KEYWORD = new Regex("\\bfun\\b");
    /**
     * Group 1 captures the function name; the method styles by a fixed offset of 4 from the match
     * start.
     */
    private static final Regex KT_FUN_NAME = new Regex("\\bfun\\s+([a-zA-Z_][a-zA-Z0-9_]*)\\b");
    private static final Regex KT_LIBRARY = new Regex("\\b(print|println|listOf|mapOf|setOf|arrayOf|sequenceOf)\\b");
    private static final Regex KT_NUMBER = new Regex("\\b\\d+\\.?\\d*\\b");

    /**
     * Applies comments, strings, keywords, then class and fun keywords and names, library calls
     * and numbers; class and fun are also in KT_KEYWORD, so they get the keyword span first and
     * their own span afterwards.
     */
    public static AnnotatedString highlightKotlin(String text) {
        final SpanStyle commentStyle = HighlightStyles.style(4289003520L, false);
        final SpanStyle stringStyle = HighlightStyles.style(4278220546L, false);
        final SpanStyle keywordStyle = HighlightStyles.style(4294944000L, true);
        final SpanStyle classKeywordStyle = HighlightStyles.style(4294944000L, true);
        final SpanStyle classNameStyle = HighlightStyles.style(HighlightStyles.ACCENT, true);
        final SpanStyle funKeywordStyle = HighlightStyles.style(4284432390L, true);
        final SpanStyle funNameStyle = HighlightStyles.style(4288423856L, true);
        final SpanStyle libraryStyle = HighlightStyles.style(4286205432L, false);
        final SpanStyle numberStyle = HighlightStyles.style(4278239231L, false);

        AnnotatedString.Builder builder = new AnnotatedString.Builder();
        builder.append(text);

        Sequence<MatchResult> commentMatchs = KT_COMMENT.findAll(text, 0);
        Iterator<MatchResult> commentIterator = commentMatchs.iterator();
        for (; commentIterator.hasNext(); ) {
            MatchResult m = commentIterator.next();
            builder.addStyle(commentStyle, m.getRange().getFirst(), m.getRange().getLast() + 1);
        }
        Sequence<MatchResult> stringMatchs = KT_STRING.findAll(text, 0);
        Iterator<MatchResult> stringIterator = stringMatchs.iterator();
        for (; stringIterator.hasNext(); ) {
            MatchResult m = stringIterator.next();
            builder.addStyle(stringStyle, m.getRange().getFirst(), m.getRange().getLast() + 1);
        }
        Sequence<MatchResult> kotlinKeywordMatchs = KT_KEYWORD.findAll(text, 0);
        Iterator<MatchResult> kotlinKeywordIterator = kotlinKeywordMatchs.iterator();
        for (; kotlinKeywordIterator.hasNext(); ) {
            MatchResult m = kotlinKeywordIterator.next();
            builder.addStyle(keywordStyle, m.getRange().getFirst(), m.getRange().getLast() + 1);
        }
        Sequence<MatchResult> classKeywordMatchs = KT_CLASS_KEYWORD.findAll(text, 0);
        Iterator<MatchResult> classKeywordIterator = classKeywordMatchs.iterator();
        for (; classKeywordIterator.hasNext(); ) {
            MatchResult m = classKeywordIterator.next();
            builder.addStyle(classKeywordStyle, m.getRange().getFirst(), m.getRange().getLast() + 1);
        }
        // Skip the "class " prefix
        Sequence<MatchResult> classNameMatchs = KT_CLASS_NAME.findAll(text, 0);
        Iterator<MatchResult> classNameIterator = classNameMatchs.iterator();
        for (; classNameIterator.hasNext(); ) {
            MatchResult m = classNameIterator.next();
            // The offset 6 is the length of "class " with one space; for "class Foo" at 10 the
            // range is 10..18 and the style covers 16 to 19, which is "Foo".
            builder.addStyle(classNameStyle, m.getRange().getFirst() + 6, m.getRange().getLast() + 1);
        }
        Sequence<MatchResult> funKeywordMatchs = KT_FUN_KEYWORD.findAll(text, 0);
        Iterator<MatchResult> funKeywordIterator = funKeywordMatchs.iterator();
        for (; funKeywordIterator.hasNext(); ) {
            MatchResult m = funKeywordIterator.next();
            builder.addStyle(funKeywordStyle, m.getRange().getFirst(), m.getRange().getLast() + 1);
        }
        // Skip the "fun " prefix
        Sequence<MatchResult> funNameMatchs = KT_FUN_NAME.findAll(text, 0);
        Iterator<MatchResult> funNameMatchIterator = funNameMatchs.iterator();
        for (; funNameMatchIterator.hasNext(); ) {
            MatchResult m = funNameMatchIterator.next();
            // The offset 4 is the length of "fun " with one space; for "fun main" at 0 the range
            // is 0..7 and the style covers 4 to 8, which is "main".
            builder.addStyle(funNameStyle, m.getRange().getFirst() + 4, m.getRange().getLast() + 1);
        }
        Sequence<MatchResult> libraryMatchs = KT_LIBRARY.findAll(text, 0);
        Iterator<MatchResult> libraryIterator = libraryMatchs.iterator();
        for (; libraryIterator.hasNext(); ) {
            MatchResult m = libraryIterator.next();
            builder.addStyle(libraryStyle, m.getRange().getFirst(), m.getRange().getLast() + 1);
        }
        Sequence<MatchResult> numberMatchs = KT_NUMBER.findAll(text, 0);
        Iterator<MatchResult> numberIterator = numberMatchs.iterator();
        for (; numberIterator.hasNext(); ) {
            MatchResult m = numberIterator.next();
            builder.addStyle(numberStyle, m.getRange().getFirst(), m.getRange().getLast() + 1);
        }
        return builder.toAnnotatedString();
    }

    // ---------- PHP ----------
    private static final Regex PHP_COMMENT = new Regex("//.*|/\\*.*?\\*/|#.*");
    private static final Regex PHP_STRING = new Regex("\".*?\"|'.*?'");
    private static final Regex PHP_KEYWORD = new Regex("\\b(function|class|public|protected|private|static|final|abstract|interface|extends|implements|new|echo|print|return|if|else|elseif|while|do|for|foreach|switch|case|break|continue|try|catch|finally|throw|yield|include|require|namespace|use|global|const|var)\\b");
    /**
     * Group 1 holds the function name; the method styles by a fixed offset of 9 from the match
     * start.
     */
    private static final Regex PHP_FUNCTION_NAME = new Regex("\\bfunction\\s+([a-zA-Z_][a-zA-Z0-9_]*)\\b");
    /**
     * Group 1 holds the class name; the method styles by a fixed offset of 6 from the match start.
     */
    private static final Regex PHP_CLASS_NAME = new Regex("\\bclass\\s+([a-zA-Z_][a-zA-Z0-9_]*)\\b");
    private static final Regex PHP_BUILTIN = new Regex("\\b(array|echo|empty|exit|die|isset|unset|count|strlen|print_r|var_dump|date|time|str_replace|file_get_contents|json_encode|json_decode)\\b");
    private static final Regex PHP_NUMBER = new Regex("\\b\\d+\\.?\\d*\\b");

    /**
     * Applies comments, strings, keywords, function and class names, builtins and numbers,
     * stacking spans; echo and print appear in both PHP_KEYWORD and PHP_BUILTIN, so they get both
     * spans.
     */
    public static AnnotatedString highlightPhp(String text) {
        final SpanStyle commentStyle = HighlightStyles.style(4289003520L, false);
        final SpanStyle stringStyle = HighlightStyles.style(4278220546L, false);
        final SpanStyle keywordStyle = HighlightStyles.style(4294944000L, true);
        final SpanStyle functionNameStyle = HighlightStyles.style(4288423856L, true);
        final SpanStyle classNameStyle = HighlightStyles.style(HighlightStyles.ACCENT, true);
        final SpanStyle builtinStyle = HighlightStyles.style(4286205432L, false);
        final SpanStyle numberStyle = HighlightStyles.style(4278239231L, false);

        AnnotatedString.Builder builder = new AnnotatedString.Builder();
        builder.append(text);

        Sequence<MatchResult> commentMatchs = PHP_COMMENT.findAll(text, 0);
        Iterator<MatchResult> commentIterator = commentMatchs.iterator();
        for (; commentIterator.hasNext(); ) {
            MatchResult m = commentIterator.next();
            builder.addStyle(commentStyle, m.getRange().getFirst(), m.getRange().getLast() + 1);
        }
        Sequence<MatchResult> stringMatchs = PHP_STRING.findAll(text, 0);
        Iterator<MatchResult> stringIterator = stringMatchs.iterator();
        for (; stringIterator.hasNext(); ) {
            MatchResult m = stringIterator.next();
            builder.addStyle(stringStyle, m.getRange().getFirst(), m.getRange().getLast() + 1);
        }
        Sequence<MatchResult> keywordMatchs = PHP_KEYWORD.findAll(text, 0);
        Iterator<MatchResult> keywordIterator = keywordMatchs.iterator();
        for (; keywordIterator.hasNext(); ) {
            MatchResult m = keywordIterator.next();
            builder.addStyle(keywordStyle, m.getRange().getFirst(), m.getRange().getLast() + 1);
        }
        // Skip the "function " prefix
        Sequence<MatchResult> functionNameMatchs = PHP_FUNCTION_NAME.findAll(text, 0);
        Iterator<MatchResult> functionNameIterator = functionNameMatchs.iterator();
        for (; functionNameIterator.hasNext(); ) {
            MatchResult m = functionNameIterator.next();
            // The offset 9 is the length of "function " with one space; for "function go" at 0 the
            // range is 0..10 and the style covers 9 to 11, which is "go".
            builder.addStyle(functionNameStyle, m.getRange().getFirst() + 9, m.getRange().getLast() + 1);
        }
        // Skip the "class " prefix
        Sequence<MatchResult> classNameMatchs = PHP_CLASS_NAME.findAll(text, 0);
        Iterator<MatchResult> classNameIterator = classNameMatchs.iterator();
        for (; classNameIterator.hasNext(); ) {
            MatchResult m = classNameIterator.next();
            // For "class A" at 3 the range is 3..9 and the style covers 9 to 10, which is "A".
            builder.addStyle(classNameStyle, m.getRange().getFirst() + 6, m.getRange().getLast() + 1);
        }
        Sequence<MatchResult> builtinMatchs = PHP_BUILTIN.findAll(text, 0);
        Iterator<MatchResult> builtinIterator = builtinMatchs.iterator();
        for (; builtinIterator.hasNext(); ) {
            MatchResult m = builtinIterator.next();
            builder.addStyle(builtinStyle, m.getRange().getFirst(), m.getRange().getLast() + 1);
        }
        Sequence<MatchResult> numberMatchs = PHP_NUMBER.findAll(text, 0);
        Iterator<MatchResult> numberIterator = numberMatchs.iterator();
        for (; numberIterator.hasNext(); ) {
            MatchResult m = numberIterator.next();
            builder.addStyle(numberStyle, m.getRange().getFirst(), m.getRange().getLast() + 1);
        }
        return builder.toAnnotatedString();
    }

    // ---------- Python ----------
    private static final Regex PY_COMMENT = new Regex("#.*");
    private static final Regex PY_STRING = new Regex("\".*?\"|'.*?'");
    private static final Regex PY_KEYWORD = new Regex("\\b(return|if|else|elif|for|while|break|continue|import|from|as|try|except|pass|yield|raise)\\b");
    private static final Regex PY_DEF_KEYWORD = new Regex("\\bdef\\b");
    private static final Regex PY_CLASS_KEYWORD = new Regex("\\bclass\\b");
    /**
     * Group 1 holds the function name; the method styles by a fixed offset of 4 from the match
     * start.
     */
    private static final Regex PY_DEF_NAME = new Regex("\\bdef\\s+([a-zA-Z_][a-zA-Z0-9_]*)\\b");
    /**
     * Group 1 holds the class name; the method styles by a fixed offset of 6 from the match start.
     */
    private static final Regex PY_CLASS_NAME = new Regex("\\bclass\\s+([a-zA-Z_][a-zA-Z0-9_]*)\\b");
    private static final Regex PY_BUILTIN = new Regex("\\b(print|len|range|float|int|str|bool|list|dict|set|tuple)\\b");
    private static final Regex PY_NUMBER = new Regex("\\b\\d+\\.?\\d*\\b");
    private static final Regex PY_INPUT = new Regex("\\binput\\b");

    /**
     * Unlike the other highlighters, def and its names are styled last, after builtins, numbers
     * and input; PY_KEYWORD does not list def or class, so those words get only their dedicated
     * spans.
     */
    public static AnnotatedString highlightPython(String text) {
        final SpanStyle commentStyle = HighlightStyles.style(4289003520L, false);
        final SpanStyle stringStyle = HighlightStyles.style(4278220546L, false);
        final SpanStyle keywordStyle = HighlightStyles.style(4294944000L, true);
        final SpanStyle defKeywordStyle = HighlightStyles.style(4284432390L, true);
        final SpanStyle classKeywordStyle = HighlightStyles.style(4294944000L, true);
        final SpanStyle defNameStyle = HighlightStyles.style(HighlightStyles.ACCENT, true);
        final SpanStyle classNameStyle = HighlightStyles.style(4294924066L, true);
        final SpanStyle builtinStyle = HighlightStyles.style(4286205432L, false);
        final SpanStyle numberStyle = HighlightStyles.style(4278239231L, false);
        final SpanStyle inputStyle = HighlightStyles.style(4278518093L, false);

        AnnotatedString.Builder builder = new AnnotatedString.Builder();
        builder.append(text);

        Sequence<MatchResult> commentMatchs = PY_COMMENT.findAll(text, 0);
        Iterator<MatchResult> commentIterator = commentMatchs.iterator();
        for (; commentIterator.hasNext(); ) {
            MatchResult m = commentIterator.next();
            builder.addStyle(commentStyle, m.getRange().getFirst(), m.getRange().getLast() + 1);
        }
        Sequence<MatchResult> stringMatchs = PY_STRING.findAll(text, 0);
        Iterator<MatchResult> stringMatchsIterator = stringMatchs.iterator();
        for (; stringMatchsIterator.hasNext(); ) {
            MatchResult m = stringMatchsIterator.next();
            builder.addStyle(stringStyle, m.getRange().getFirst(), m.getRange().getLast() + 1);
        }
        Sequence<MatchResult> keywordMatchs = PY_KEYWORD.findAll(text, 0);
        Iterator<MatchResult> keywordMatchsIterator = keywordMatchs.iterator();
        for (; keywordMatchsIterator.hasNext(); ) {
            MatchResult m = keywordMatchsIterator.next();
            builder.addStyle(keywordStyle, m.getRange().getFirst(), m.getRange().getLast() + 1);
        }
        Sequence<MatchResult> classKeywordMatchs = PY_CLASS_KEYWORD.findAll(text, 0);
        Iterator<MatchResult> classKeywordMatchsIterator = classKeywordMatchs.iterator();
        for (; classKeywordMatchsIterator.hasNext(); ) {
            MatchResult m = classKeywordMatchsIterator.next();
            builder.addStyle(classKeywordStyle, m.getRange().getFirst(), m.getRange().getLast() + 1);
        }
        // Skip the "class " prefix
        Sequence<MatchResult> classNameMatchs = PY_CLASS_NAME.findAll(text, 0);
        Iterator<MatchResult> classNameIterator = classNameMatchs.iterator();
        for (; classNameIterator.hasNext(); ) {
            MatchResult m = classNameIterator.next();
            // For "class Dog" at 0 the range is 0..8 and the style covers 6 to 9, which is "Dog".
            builder.addStyle(classNameStyle, m.getRange().getFirst() + 6, m.getRange().getLast() + 1);
        }
        Sequence<MatchResult> builtinMatchs = PY_BUILTIN.findAll(text, 0);
        Iterator<MatchResult> builtinIterator = builtinMatchs.iterator();
        for (; builtinIterator.hasNext(); ) {
            MatchResult m = builtinIterator.next();
            builder.addStyle(builtinStyle, m.getRange().getFirst(), m.getRange().getLast() + 1);
        }
        Sequence<MatchResult> numberMatchs = PY_NUMBER.findAll(text, 0);
        Iterator<MatchResult> numberIterator = numberMatchs.iterator();
        for (; numberIterator.hasNext(); ) {
            MatchResult m = numberIterator.next();
            builder.addStyle(numberStyle, m.getRange().getFirst(), m.getRange().getLast() + 1);
        }
        // input has its own pattern and style separate from PY_BUILTIN, so it is styled even
        // though the builtin list omits it.
        Sequence<MatchResult> inputMatchs = PY_INPUT.findAll(text, 0);
        Iterator<MatchResult> inputIterator = inputMatchs.iterator();
        for (; inputIterator.hasNext(); ) {
            MatchResult m = inputIterator.next();
            builder.addStyle(inputStyle, m.getRange().getFirst(), m.getRange().getLast() + 1);
        }

        // Applied after the input pass, so these spans are the last ones added for def keywords.
        Sequence<MatchResult> defMatchs = PY_DEF_KEYWORD.findAll(text, 0);
        Iterator<MatchResult> defMatchsInterator = defMatchs.iterator();
        for (; defMatchsInterator.hasNext(); ) {
            MatchResult m = defMatchsInterator.next();
            builder.addStyle(defKeywordStyle, m.getRange().getFirst(), m.getRange().getLast() + 1);
        }
        // Skip the "def " prefix
        Sequence<MatchResult> defNameMatchs = PY_DEF_NAME.findAll(text, 0);
        Iterator<MatchResult> defNameIterator = defNameMatchs.iterator();
        for (; defNameIterator.hasNext(); ) {
            MatchResult m = defNameIterator.next();
            // The offset 4 is the length of "def " with one space; for "def run" at 2 the range is
            // 2..8 and the style covers 6 to 9, which is "run".
            builder.addStyle(defNameStyle, m.getRange().getFirst() + 4, m.getRange().getLast() + 1);
        }
        // Returns all stacked spans; empty input gives an empty string, since every pattern needs
        // at least one character.
        return builder.toAnnotatedString();
    }
}
