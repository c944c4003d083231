/*
 * Renders syntax-highlighted source code and a small panel of project-note actions in Jetpack
 * Compose. rememberCodeView picks a highlighting path from an exact language tag. Several
 * languages go to LanguageHighlighter. Java, Swift, JavaScript and Ruby are styled inline by
 * running a fixed list of regexes over the code and adding a SpanStyle over each match. Unknown
 * tags fall back to unstyled text. The resulting AnnotatedString, plus a base TextStyle from the
 * theme, goes to CodeEditorField, whose index callback builds a ClickActionHandler from the
 * StateHolder. ProjectActionsView lays out a title and two chips whose clicks either show a toast
 * when their list is empty or call toggleConnectedProjectNotesDialog on the NoteEditorViewModel.
 */
package ai.chat.actions

import app.ai.chat.CodeEditorField
import app.ai.chat.LanguageHighlighter
import app.blocker.edit2.ClickActionHandler
import app.buttons.chip
import app.countries.styledText
import app.icons.ThemeColors
import app.notes.viewmodel.NoteEditorViewModel
import app.resources.AppUtils
import app.scheduler.api.scaledHeight
import app.scheduler.api.scaledPadding
import app.scheduler.api.scaledPaddingSymmetric
import app.scheduler.api.scaledSp
import app.serial.DividerComposable
import app.state3.StateHolder
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.veldelix.focs.feature_focs.domain.model.project.Project

/**
 * Declared as a BoxScope extension because the editor modifier below calls align, which is only
 * available inside a Box. The language tag is compared exactly and case-sensitively, so "Java" or
 * "py" take the else branch and render without any colors.
 */
@Composable
fun BoxScope.rememberCodeView(language: String, code: String, editorColors: ThemeColors, context: StateHolder) {
    // Every branch yields an AnnotatedString whose text equals code; only the spans attached to it
    // differ. "cpp", "c++" and "c" all share highlightCpp.
    val visualTransformation = when (language) {
        "python" -> LanguageHighlighter.highlightPython(code)
        "kotlin" -> LanguageHighlighter.highlightKotlin(code)
        "java" -> {
            // Java syntax highlighting
            val javaVisualTransformation = AnnotatedString.Builder()
            val javaCommentPattern = Regex("//.*|/\\*.*?\\*/")
            // Each match runs from a quote to the next quote of the same kind on the same line, so
            // a string spanning lines gets no span.
            val javaStringPattern = Regex("\".*?\"|'.*?'")
            // The \b on both sides keeps keywords from matching inside longer identifiers. For
            // example, "for" inside "format" is not styled, while "for" in "for (" is.
            val javaKeywordPattern = Regex("\\b(public|private|protected|static|final|void|class|interface|extends|implements|new|return|if|else|while|for|do|switch|case|break|continue|try|catch|finally|throw)\\b")
            val javaClassPattern = Regex("\\bclass\\b")
            // The styling pass for this pattern uses the whole match range, not group 1. It starts
            // six characters in to skip "class" plus one whitespace character. For "class Foo" at
            // offset 0, the match is 0..8 and the span covers 6..8, which is "Foo". This lines up
            // with the name only when exactly one whitespace character separates it from "class".
            val javaClassNamePattern = Regex("\\bclass\\s+([a-zA-Z_][a-zA-Z0-9_]*)\\b")
            // Only declarations with an explicit access modifier match. For "public static int
            // add(", group 1 is "public", group 2 is "static ", the return type is "int" and group
            // 3 is "add". The method-name pass styles group 3 alone. Group 3 is not optional in
            // the pattern, so it is present whenever the whole pattern matches.
            val javaMethodPattern = Regex("\\b(public|private|protected)\\s+(static\\s+)?[a-zA-Z_][a-zA-Z0-9_]*\\s+([a-zA-Z_][a-zA-Z0-9_]*)\\s*\\(")
            val javaTypePattern = Regex("\\b(System.out.println|System.out.print|int|double|boolean|char|String|List|Map|Set)\\b")
            // This matches integers and decimals such as "42" and "3.14". Digits glued to letters,
            // as in "x1", are not matched, because there is no word boundary between "x" and "1".
            val javaNumberPattern = Regex("\\b\\d+\\.?\\d*\\b")

            // The whole source is appended before any style is added, so the builder starts at
            // offset 0. Every index that findAll returns on code therefore points at the same
            // character in the builder. Since IntRange.last is inclusive and addStyle's end is
            // exclusive, each pass adds 1 to it. The passes only add spans and can overlap. In "//
            // return 1", the comment, keyword and number passes each put a span on some of the
            // same characters.
            javaVisualTransformation.append(code)

            // Apply comment highlighting
            javaCommentPattern.findAll(code).forEach { matchResult ->
                javaVisualTransformation.addStyle(
                    style = SpanStyle(color = Color(0xFFA50000)),
                    start = matchResult.range.first,
                    end = matchResult.range.last + 1
                )
            }

            // Apply string highlighting
            javaStringPattern.findAll(code).forEach { matchResult ->
                javaVisualTransformation.addStyle(
                    style = SpanStyle(color = Color(0xFF007702)),
                    start = matchResult.range.first,
                    end = matchResult.range.last + 1
                )
            }

            // Apply keyword highlighting
            javaKeywordPattern.findAll(code).forEach { matchResult ->
                javaVisualTransformation.addStyle(
                    style = SpanStyle(color = Color(0xFFFFA500), fontWeight = FontWeight.o),
                    start = matchResult.range.first,
                    end = matchResult.range.last + 1
                )
            }

            // Highlight "class" keyword
            javaClassPattern.findAll(code).forEach { matchResult ->
                javaVisualTransformation.addStyle(
                    style = SpanStyle(color = Color(0xFFFFA500), fontWeight = FontWeight.o),
                    start = matchResult.range.first,
                    end = matchResult.range.last + 1
                )
            }

            // Highlight class names
            javaClassNamePattern.findAll(code).forEach { matchResult ->
                javaVisualTransformation.addStyle(
                    style = SpanStyle(color = Color.g, fontWeight = FontWeight.o),
                    start = matchResult.range.first + 6, // "class "
                    end = matchResult.range.last + 1
                )
            }

            // Highlight method names
            javaMethodPattern.findAll(code).forEach { matchResult ->
                javaVisualTransformation.addStyle(
                    style = SpanStyle(color = Color(0xFF9C27B0), fontWeight = FontWeight.o),
                    start = matchResult.groups[3]?.range?.first ?: 0,
                    end = (matchResult.groups[3]?.range?.last ?: 0) + 1
                )
            }

            // Highlight built-in types/functions
            javaTypePattern.findAll(code).forEach { matchResult ->
                javaVisualTransformation.addStyle(
                    style = SpanStyle(color = Color(0xFF7A4DF8)),
                    start = matchResult.range.first,
                    end = matchResult.range.last + 1
                )
            }

            // Highlight numbers
            javaNumberPattern.findAll(code).forEach { matchResult ->
                javaVisualTransformation.addStyle(
                    style = SpanStyle(color = Color(0xFF00BFFF)),
                    start = matchResult.range.first,
                    end = matchResult.range.last + 1
                )
            }

            // Freezes the text and every span added above into this branch's result.
            javaVisualTransformation.toAnnotatedString()
        }
        "swift" -> {
            // Swift syntax highlighting
            val swiftVisualTransformation = AnnotatedString.Builder()
            // This uses the same comment rules as the Java branch, including the one-line limit
            // for block comments.
            val swiftCommentPattern = Regex("//.*|/\\*.*?\\*/")
            // Alternatives are tried left to right at each position, so a triple-quoted string is
            // tried before a plain double-quoted one. With the plain form first, """abc""" would
            // start as the empty match "" instead of one match over the whole literal.
            // Triple-quoted strings are still only matched when they close on the same line.
            val swiftStringPattern = Regex("\"\"\".*?\"\"\"|\".*?\"|'.*?'")
            val swiftKeywordPattern = Regex("\\b(let|var|if|else|guard|switch|case|for|while|break|continue|func|return|throw|try|catch|class|struct|enum|protocol)\\b")
            val swiftClassPattern = Regex("\\bclass\\b")
            val swiftClassNamePattern = Regex("\\bclass\\s+([a-zA-Z_][a-zA-Z0-9_]*)\\b")
            // "func" is also in the keyword list above. It therefore first gets the keyword span
            // and then this second span with its own color and weight, and both cover the same
            // four characters.
            val swiftFuncPattern = Regex("\\bfunc\\b")
            // The function-name pass skips five characters for "func " from the start of the
            // match. For "func run", the match is 0..7 and the span covers 5..7, which is "run".
            // This lines up with the name only when one whitespace character follows "func".
            val swiftFuncNamePattern = Regex("\\bfunc\\s+([a-zA-Z_][a-zA-Z0-9_]*)\\b")
            val swiftBuiltinPattern = Regex("\\b(print|Array|Dictionary|Set|String|Int|Double|Bool)\\b")
            val swiftNumberPattern = Regex("\\b\\d+\\.?\\d*\\b")

            // As in the Java branch, the full text goes in first so that regex offsets map
            // directly onto builder offsets.
            swiftVisualTransformation.append(code)

            // Apply comment highlighting
            swiftCommentPattern.findAll(code).forEach { matchResult ->
                swiftVisualTransformation.addStyle(
                    style = SpanStyle(color = Color(0xFFA50000)),
                    start = matchResult.range.first,
                    end = matchResult.range.last + 1
                )
            }

            // Apply string highlighting
            swiftStringPattern.findAll(code).forEach { matchResult ->
                swiftVisualTransformation.addStyle(
                    style = SpanStyle(color = Color(0xFF007702)),
                    start = matchResult.range.first,
                    end = matchResult.range.last + 1
                )
            }

            // Apply keyword highlighting
            swiftKeywordPattern.findAll(code).forEach { matchResult ->
                swiftVisualTransformation.addStyle(
                    style = SpanStyle(color = Color(0xFFFFA500), fontWeight = FontWeight.o),
                    start = matchResult.range.first,
                    end = matchResult.range.last + 1
                )
            }

            // Highlight "class" keyword
            swiftClassPattern.findAll(code).forEach { matchResult ->
                swiftVisualTransformation.addStyle(
                    style = SpanStyle(color = Color(0xFFFFA500), fontWeight = FontWeight.o),
                    start = matchResult.range.first,
                    end = matchResult.range.last + 1
                )
            }

            // Highlight class names
            swiftClassNamePattern.findAll(code).forEach { matchResult ->
                swiftVisualTransformation.addStyle(
                    style = SpanStyle(color = Color.g, fontWeight = FontWeight.o),
                    start = matchResult.range.first + 6, // "class "
                    end = matchResult.range.last + 1
                )
            }

            // Highlight "func" keyword
            swiftFuncPattern.findAll(code).forEach { matchResult ->
                swiftVisualTransformation.addStyle(
                    style = SpanStyle(color = Color(0xFF5F4006), fontWeight = FontWeight.o),
                    start = matchResult.range.first,
                    end = matchResult.range.last + 1
                )
            }

            // Highlight function names
            swiftFuncNamePattern.findAll(code).forEach { matchResult ->
                swiftVisualTransformation.addStyle(
                    style = SpanStyle(color = Color(0xFF9C27B0), fontWeight = FontWeight.o),
                    start = matchResult.range.first + 5, // "func "
                    end = matchResult.range.last + 1
                )
            }

            // Highlight built-in types/functions
            swiftBuiltinPattern.findAll(code).forEach { matchResult ->
                swiftVisualTransformation.addStyle(
                    style = SpanStyle(color = Color(0xFF7A4DF8)),
                    start = matchResult.range.first,
                    end = matchResult.range.last + 1
                )
            }

            // Highlight numbers
            swiftNumberPattern.findAll(code).forEach { matchResult ->
                swiftVisualTransformation.addStyle(
                    style = SpanStyle(color = Color(0xFF00BFFF)),
                    start = matchResult.range.first,
                    end = matchResult.range.last + 1
                )
            }

            // This is the finished Swift result, with the same text as code.
            swiftVisualTransformation.toAnnotatedString()
        }
        "javascript" -> {
            // JavaScript syntax highlighting
            val jsVisualTransformation = AnnotatedString.Builder()
            // Comment matching follows the Java rules, including single-line block comments.
            val jsCommentPattern = Regex("//.*|/\\*.*?\\*/")
            // Backtick template literals are recognised alongside both quote styles. Like the
            // others, they only match when they close on the same line.
            val jsStringPattern = Regex("`.*?`|\".*?\"|'.*?'")
            val jsKeywordPattern = Regex("\\b(let|var|const|if|else|for|while|do|switch|case|break|continue|function|return|try|catch|finally|throw|class|new)\\b")
            val jsClassPattern = Regex("\\bclass\\b")
            val jsClassNamePattern = Regex("\\bclass\\s+([a-zA-Z_][a-zA-Z0-9_]*)\\b")
            // Only named function declarations match, not anonymous functions or arrow functions.
            // The pass skips nine characters for "function ", so for "function go" (match 0..10)
            // the span covers 9..10, which is "go".
            val jsFuncPattern = Regex("\\bfunction\\s+([a-zA-Z_][a-zA-Z0-9_]*)\\b")
            val jsBuiltinPattern = Regex("\\b(console.log|alert|document|window|Array|String|Number|Boolean)\\b")
            val jsNumberPattern = Regex("\\b\\d+\\.?\\d*\\b")

            // The full text is appended before styling so that match offsets line up with builder
            // offsets.
            jsVisualTransformation.append(code)

            // Apply comment highlighting
            jsCommentPattern.findAll(code).forEach { matchResult ->
                jsVisualTransformation.addStyle(
                    style = SpanStyle(color = Color(0xFFA50000)),
                    start = matchResult.range.first,
                    end = matchResult.range.last + 1
                )
            }

            // Apply string highlighting
            jsStringPattern.findAll(code).forEach { matchResult ->
                jsVisualTransformation.addStyle(
                    style = SpanStyle(color = Color(0xFF007702)),
                    start = matchResult.range.first,
                    end = matchResult.range.last + 1
                )
            }

            // Apply keyword highlighting
            jsKeywordPattern.findAll(code).forEach { matchResult ->
                jsVisualTransformation.addStyle(
                    style = SpanStyle(color = Color(0xFFFFA500), fontWeight = FontWeight.o),
                    start = matchResult.range.first,
                    end = matchResult.range.last + 1
                )
            }

            // Highlight "class" keyword
            jsClassPattern.findAll(code).forEach { matchResult ->
                jsVisualTransformation.addStyle(
                    style = SpanStyle(color = Color(0xFFFFA500), fontWeight = FontWeight.o),
                    start = matchResult.range.first,
                    end = matchResult.range.last + 1
                )
            }

            // Highlight class names
            jsClassNamePattern.findAll(code).forEach { matchResult ->
                jsVisualTransformation.addStyle(
                    style = SpanStyle(color = Color.g, fontWeight = FontWeight.o),
                    start = matchResult.range.first + 6, // "class "
                    end = matchResult.range.last + 1
                )
            }

            // Highlight function names
            jsFuncPattern.findAll(code).forEach { matchResult ->
                jsVisualTransformation.addStyle(
                    style = SpanStyle(color = Color(0xFF9C27B0), fontWeight = FontWeight.o),
                    start = matchResult.range.first + 9, // "function "
                    end = matchResult.range.last + 1
                )
            }

            // Highlight built-in functions/objects
            jsBuiltinPattern.findAll(code).forEach { matchResult ->
                jsVisualTransformation.addStyle(
                    style = SpanStyle(color = Color(0xFF7A4DF8)),
                    start = matchResult.range.first,
                    end = matchResult.range.last + 1
                )
            }

            // Highlight numbers
            jsNumberPattern.findAll(code).forEach { matchResult ->
                jsVisualTransformation.addStyle(
                    style = SpanStyle(color = Color(0xFF00BFFF)),
                    start = matchResult.range.first,
                    end = matchResult.range.last + 1
                )
            }

            // This is the finished JavaScript result.
            jsVisualTransformation.toAnnotatedString()
        }
        "go" -> LanguageHighlighter.highlightGo(code)
        "ruby" -> {
            // Ruby syntax highlighting
            val rubyVisualTransformation = AnnotatedString.Builder()
            // A # starts a comment that runs to the end of the line. The second alternative is the
            // same single-line block pattern the other branches use.
            val rubyCommentPattern = Regex("#.*|/\\*.*?\\*/")
            // A %q{...} string is matched from %q{ up to the first closing brace on the same line.
            val rubyStringPattern = Regex("\".*?\"|'.*?'|%q\\{.*?\\}")
            val rubyKeywordPattern = Regex("\\b(def|class|module|if|elsif|else|unless|while|for|break|next|redo|retry|in|do|case|when|then|end|true|false|nil|self|super|yield|return|rescue|ensure|require|include|extend|attr_accessor|attr_reader|attr_writer)\\b")
            // There is no trailing \b, but the greedy character class still takes the whole
            // identifier. The pass skips "def " with a fixed offset of four, so for "def add"
            // (match 0..6) the span covers 4..6, which is "add".
            val rubyMethodPattern = Regex("\\bdef\\s+([a-zA-Z_][a-zA-Z0-9_]*)")
            val rubyBuiltinPattern = Regex("\\b(puts|gets|print|Array|String|Hash|Integer|Float|Regexp|File)\\b")
            val rubyNumberPattern = Regex("\\b\\d+\\.?\\d*\\b")

            // The full text goes in first, for the same offset reason as the other inline
            // branches.
            rubyVisualTransformation.append(code)

            // Apply comment highlighting
            rubyCommentPattern.findAll(code).forEach { matchResult ->
                rubyVisualTransformation.addStyle(
                    style = SpanStyle(color = Color(0xFFA50000)),
                    start = matchResult.range.first,
                    end = matchResult.range.last + 1
                )
            }

            // Apply string highlighting
            rubyStringPattern.findAll(code).forEach { matchResult ->
                rubyVisualTransformation.addStyle(
                    style = SpanStyle(color = Color(0xFF007702)),
                    start = matchResult.range.first,
                    end = matchResult.range.last + 1
                )
            }

            // Apply keyword highlighting
            rubyKeywordPattern.findAll(code).forEach { matchResult ->
                rubyVisualTransformation.addStyle(
                    style = SpanStyle(color = Color(0xFFFFA500), fontWeight = FontWeight.o),
                    start = matchResult.range.first,
                    end = matchResult.range.last + 1
                )
            }

            // Highlight method names
            rubyMethodPattern.findAll(code).forEach { matchResult ->
                rubyVisualTransformation.addStyle(
                    style = SpanStyle(color = Color(0xFF9C27B0), fontWeight = FontWeight.o),
                    start = matchResult.range.first + 4, // "def "
                    end = matchResult.range.last + 1
                )
            }

            // Highlight built-in types/functions
            rubyBuiltinPattern.findAll(code).forEach { matchResult ->
                rubyVisualTransformation.addStyle(
                    style = SpanStyle(color = Color(0xFF7A4DF8)),
                    start = matchResult.range.first,
                    end = matchResult.range.last + 1
                )
            }

            // Highlight numbers
            rubyNumberPattern.findAll(code).forEach { matchResult ->
                rubyVisualTransformation.addStyle(
                    style = SpanStyle(color = Color(0xFF00BFFF)),
                    start = matchResult.range.first,
                    end = matchResult.range.last + 1
                )
            }

            // This is the finished Ruby result. Ruby has no class-name pass, so class names only
            // get styled if they appear in the built-in list.
            rubyVisualTransformation.toAnnotatedString()
        }
        "php" -> LanguageHighlighter.highlightPhp(code)
        "csharp" -> LanguageHighlighter.highlightCSharp(code)
        "cpp", "c++" -> LanguageHighlighter.highlightCpp(code)
        "c" -> LanguageHighlighter.highlightCpp(code)
        "html" -> LanguageHighlighter.highlightHtml(code)
        "css" -> LanguageHighlighter.highlightCss(code)
        else -> AnnotatedString(code)
    }
    // This is the base style for the whole editor. Characters not covered by a color span keep
    // editorColors.codeTextColor, which includes all of the text in the else branch.
    val codeTextStyle = TextStyle(
        color = editorColors.codeTextColor,
        fontSize = scaledSp(17),
        fontWeight = FontWeight.g
    )
    // The field receives the highlighted string, a modifier chain that uses BoxScope.align, and
    // the base style. The final lambda builds a ClickActionHandler from the StateHolder and
    // whatever index it is given.
    CodeEditorField(
        visualTransformation,
        Modifier.scaledPaddingSymmetric(horizontal = 10.dp)
            .scaledPadding(bottom = 20.dp)
            .align(Alignment.a)
            .scaledPadding(start = 8.dp, end = 5.dp),
        codeTextStyle,
        false,
        0,
        0,
        null,
        { index -> ClickActionHandler(context, index) }
    )
}

/**
 * Shows a heading and two full-width chips for the project notes linked to currentNote. Both chips
 * end in the same toggleConnectedProjectNotesDialog call. They differ only in the list they check
 * for emptiness first and in their label and accent color.
 */
@Composable
fun ProjectActionsView(
    currentNote: NoteEditorViewModel,
    context: Context,
    selectedCodeTheme: ThemeColors,
    projects: State<List<Project>>
) {
    // The outer column adds padding and fills the width. Children stack in call order, so the
    // dividers act as fixed vertical gaps between the title and the chips.
    Column(
        modifier = Modifier
            .scaledPadding(start = 10.dp, top = 5.dp, end = 10.dp, bottom = 10.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.e,
        horizontalAlignment = Alignment.n
    ) {
        // This 5 dp scaled divider sits above the title.
        DividerComposable(Modifier.scaledHeight(5.dp))
        // The title text comes from AppUtils.getStringResource, and its color comes from the
        // selected code theme, so it changes together with the chips when the theme changes.
        styledText(
            modifier = Modifier
                .scaledPadding(end = 5.dp, bottom = 5.dp)
                .wrapContentSize(),
            text = AppUtils.getStringResource(R.string.ai_project_something),
            textSize = 18,
            fontWeight = FontWeight.i,
            color = selectedCodeTheme.titleColor,
            alignment = 5,
            fontSize = 25.sp
        )
        // This 15 dp scaled gap separates the title from the chip column.
        DividerComposable(Modifier.scaledHeight(15.dp))

        // The inner column holds only the two chips and uses the same arrangement and alignment as
        // the outer one.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.e,
            horizontalAlignment = Alignment.n
        ) {
            // This chip uses the primary button color, and its click handler checks the view
            // model's connected project notes.
            chip(
                modifier = Modifier
                    .fillMaxWidth(),
                text = AppUtils.getStringResource(R.string.view_ai_chat_connected_notes),
                enteredColor = selectedCodeTheme.buttonTextColor,
                enableIcon = true,
                accentColor = selectedCodeTheme.primaryButtonColor,
                textSize = 18,
                fontWeight = FontWeight.j,
                paddingStart = 0.dp,
                paddingEnd = 4.dp,
                paddingBottom = 0.dp,
                cornerRadius = 5.dp
            ) {
                // The value is read when the chip is clicked, not when the view is composed, so
                // the check sees the list as it is at click time. An empty list shows a short
                // toast and makes no view model call.
                if (currentNote.connectedProjectNotes.value.isEmpty()) {
                    Toast.makeText(
                        context,
                        context.getString(R.string.ai_no_project_note_connected),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // This is reached only when connectedProjectNotes holds at least one item.
                    currentNote.toggleConnectedProjectNotesDialog()
                }
            }

            // This 15 dp scaled gap separates the two chips.
            DividerComposable(Modifier.scaledHeight(15.dp))

            // This chip uses the secondary button color. It checks the projects state passed in,
            // not the view model's notes.
            chip(
                modifier = Modifier
                    .fillMaxWidth(),
                text = AppUtils.getStringResource(R.string.view_project_chat_connected_notes),
                enteredColor = selectedCodeTheme.buttonTextColor,
                enableIcon = true,
                accentColor = selectedCodeTheme.secondaryButtonColor,
                textSize = 18,
                fontWeight = FontWeight.j,
                paddingStart = 0.dp,
                paddingEnd = 4.dp,
                paddingBottom = 0.dp,
                cornerRadius = 5.dp
            ) {
                // An empty projects list shows the same ai_no_project_note_connected toast as the
                // first chip, so the message alone does not tell which chip was pressed.
                if (projects.value.isEmpty()) {
                    Toast.makeText(
                        context,
                        context.getString(R.string.ai_no_project_note_connected),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // Both chips call the same view model method. A non-empty projects list
                    // therefore reaches the same call as the first chip, even while
                    // connectedProjectNotes is empty.
                    currentNote.toggleConnectedProjectNotesDialog()
                }
            }
        }
    }
}
