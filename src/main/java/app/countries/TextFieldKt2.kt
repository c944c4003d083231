/*
 * Builds themed text inputs. Each of the four functions first packs its arguments into bit slots,
 * using the changed and defaults words and composer calls, and uses them to decide whether its
 * body runs. The body fills in default arguments and builds a text style from AppFontFamily, a
 * scaledSp size and the theme colours read through LocalAppColors. It then hands everything to
 * textField, or to labeledFieldRow in labeledTextField. decoratedTextField and textFieldWithHint
 * also pass a clear-focus callback to backHandler with isImeVisible and attach a hint decoration
 * box through rememberDecorationBox. Each function ends by building a restart object from its
 * resolved arguments plus the original changed and defaults words.
 */
@file:JvmName("TextFieldKt2")

package app.countries

import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.foundation.text.KeyboardActions as v0_2
import androidx.compose.foundation.text.KeyboardOptions as w0_2
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composer
import android.view.View
import app.fonts.AppFonts.primary as AppFontFamily
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.icons.ThemeColors as AppColors
import app.icons.LocalThemeColors as LocalAppColors
import java.util.WeakHashMap
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/**
 * Wraps BasicTextField with AppFontFamily, a scaledSp font size, a hint decoration box and a
 * MaxLinesChangeHandler around onValueChange. Each set bit of defaults replaces one argument: 0x20
 * singleLine becomes false, 0x40 maxLines becomes Int.MAX_VALUE, 0x80 contentAlignment, 0x100 and
 * 0x200 the two font weights, 0x400 textAlign becomes 5, 0x800 a fresh interaction source, 0x20000
 * keyboardActions, and 0x80000 the theme cursorColor.
 */
fun decoratedTextField(
  text: TextFieldValue,
  onValueChange: (TextFieldValue) -> Unit,
  modifier: Modifier,
  color: Long,
  fontSize: Int,
  singleLine: Boolean,
  maxLines: Int,
  contentAlignment: Alignment,
  fontWeight: FontWeight,
  hintFontWeight: FontWeight,
  textAlign: Int,
  interactionSource: MutableInteractionSource,
  hint: String,
  hintColor: Long,
  hintFontSize: Int,
  hintTextAlign: Int,
  keyboardOptions: w0_2,
  keyboardActions: v0_2,
  cursorColor: Long,
  composer: Composer,
  changed: Int,
  changed1: Int,
  defaults: Int
) {
  // Parameters are copied into vars so the defaults branch can overwrite them. The restart object
  // at the end then receives the resolved values, not the raw arguments.
  var singleLine = singleLine
  var maxLines = maxLines
  var contentAlignment = contentAlignment
  var fontWeight = fontWeight
  var hintFontWeight = hintFontWeight
  var textAlign = textAlign
  var interactionSource = interactionSource
  var hintTextAlign = hintTextAlign
  var keyboardOptions = keyboardOptions
  var keyboardActions = keyboardActions
  var cursorColor = cursorColor
  val composerImpl = composer.i(-624521841)
  // dirty packs one 3-bit slot per argument at bits 1-3, 4-6, 7-9 and so on, and ORs in the
  // caller's changed word. A compared argument puts the higher or lower bit of its slot, for
  // example 4 or 2 for text and 32 or 16 for onValueChange, according to the boolean its composer
  // call returns.
  var dirty = changed or (if (composerImpl.L(text)) 4 else 2)
  // When changed already has bits in 0x30, the onValueChange slot keeps the caller's bits and no
  // comparison is made. The modifier slot is always compared and gets 256 or 128.
  dirty = (if ((changed and 0x30) == 0) dirty or (if (composerImpl.A(onValueChange)) 32 else 16) else dirty) or
    (if (composerImpl.L(modifier)) 256 else 128)
  dirty = dirty or (if (composerImpl.e(color)) 2048 else 1024)
  val singleLineDefault = defaults and 0x20
  // A defaulted argument gets both low bits of its slot, here 0x30000, with no comparison. The
  // skip mask 0x12492493 picks bit 16 out of this slot, and that bit matches the unchanged pattern
  // 306783378 (0x12492492), so a defaulted slot never forces the body to run.
  if (singleLineDefault != 0) {
    dirty = dirty or 0x30000
  } else if ((changed and 0x30000) == 0) {
    dirty = dirty or (if (composerImpl.a(singleLine)) 131072 else 65536)
  }
  val maxLinesDefault = defaults and 0x40
  if (maxLinesDefault != 0) {
    dirty = dirty or 0x180000
  } else if ((changed and 0x180000) == 0) {
    dirty = dirty or (if (composerImpl.d(maxLines)) 1048576 else 524288)
  }
  val alignmentDefault = defaults and 0x80
  if (alignmentDefault != 0) {
    dirty = dirty or 0xc00000
  } else if ((changed and 0xc00000) == 0) {
    dirty = dirty or (if (composerImpl.L(contentAlignment)) 8388608 else 4194304)
  }
  val fontWeightDefault = defaults and 0x100
  if (fontWeightDefault != 0) {
    dirty = dirty or 0x6000000
  } else if ((changed and 0x6000000) == 0) {
    dirty = dirty or (if (composerImpl.L(fontWeight)) 67108864 else 33554432)
  }
  val hintFontWeightDefault = defaults and 0x200
  if (hintFontWeightDefault != 0) {
    dirty = dirty or 0x30000000
  } else if ((changed and 0x30000000) == 0) {
    dirty = dirty or (if (composerImpl.L(hintFontWeight)) 536870912 else 268435456)
  }
  // dirty1 restarts the numbering for the second argument group. When defaults has 0x400, the
  // textAlign slot gets 2 without any comparison, because textAlign is replaced by 5 later.
  var dirty1 = if ((changed1 and 6) == 0) {
    changed1 or (if ((defaults and 0x400) == 0 && composerImpl.d(textAlign)) 4 else 2)
  } else {
    changed1
  }
  if ((changed1 and 0x30) == 0) {
    dirty1 = dirty1 or (if ((defaults and 0x800) == 0 && composerImpl.L(interactionSource)) 32 else 16)
  }
  if ((changed1 and 0x180) == 0) {
    dirty1 = dirty1 or (if (composerImpl.L(hint)) 256 else 128)
  }
  if ((changed1 and 0xc00) == 0) {
    dirty1 = dirty1 or (if (composerImpl.e(hintColor)) 2048 else 1024)
  }
  if ((changed1 and 0x6000) == 0) {
    dirty1 = dirty1 or (if (composerImpl.d(hintFontSize)) 16384 else 8192)
  }
  if ((changed1 and 0x30000) == 0) {
    // No comparison is made for these slots; fixed bits 0x10000 and 0x180000 are ORed in. On the
    // defaults branch below, hintTextAlign and keyboardOptions are replaced whatever defaults
    // holds.
    dirty1 = dirty1 or 0x10000
  }
  dirty1 = dirty1 or 0x180000
  val keyboardActionsDefault = defaults and 0x20000
  if (keyboardActionsDefault != 0) {
    // 0xd80000 sets the keyboardActions slot at 0xc00000 together with 0x180000 already set above.
    dirty1 = dirty1 or 0xd80000
  } else if ((changed1 and 0xc00000) == 0) {
    dirty1 = dirty1 or (if (composerImpl.L(keyboardActions)) 8388608 else 4194304)
  }
  dirty1 = dirty1 or 0x6000000
  if ((changed1 and 0x30000000) == 0) {
    // The cursorColor slot sits at bits 28-30. It gets 268435456 whenever defaults has 0x80000,
    // since the theme colour replaces the argument in that case.
    dirty1 = dirty1 or (if ((defaults and 0x80000) == 0 && composerImpl.e(cursorColor)) 536870912 else 268435456)
  }
  // Skip the body when none of the inputs changed.
  if (composerImpl.p(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x12492493) != 306783378)) {
    composerImpl.s0()
    var flags: Int
    // When bit 0 of changed is set and b0() returns false, the passed arguments are kept as they
    // are. Only the dirty1 slots of defaulted arguments are cleared, so they cannot report a
    // change.
    if ((changed and 1) != 0 && !composerImpl.b0()) {
      composerImpl.E()
      if ((defaults and 0x400) != 0) {
        dirty1 = dirty1 and 0xe.inv()
      }
      if ((defaults and 0x800) != 0) {
        dirty1 = dirty1 and 0x70.inv()
      }
      // 0x8ff8ffff clears bits 16-18 and 28-30 of dirty1. Without the 0x80000 default, only bits
      // 16-18 are cleared, as on the else path.
      flags = if ((defaults and 0x80000) != 0) dirty1 and 0x8ff8ffff.toInt() else dirty1 and 0x70000.inv()
    } else {
      // Each default bit swaps in its fallback: singleLine false, maxLines Int.MAX_VALUE,
      // CenterStart, and Medium for both weights.
      if (singleLineDefault != 0) {
        singleLine = false
      }
      if (maxLinesDefault != 0) {
        maxLines = Int.MAX_VALUE
      }
      if (alignmentDefault != 0) {
        contentAlignment = Alignment.CenterStart
      }
      fontWeight = if (fontWeightDefault != 0) FontWeight.Medium else fontWeight
      hintFontWeight = if (hintFontWeightDefault != 0) FontWeight.Medium else hintFontWeight
      if ((defaults and 0x400) != 0) {
        dirty1 = dirty1 and 0xe.inv()
        textAlign = 5
      }
      if ((defaults and 0x800) != 0) {
        interactionSource = MutableInteractionSource()
        dirty1 = dirty1 and 0x70.inv()
      }
      flags = dirty1 and 0x70000.inv()
      // keyboardOptions is replaced by w0_2.c on this path whatever defaults holds.
      // keyboardActions is replaced only when defaults has 0x20000.
      keyboardOptions = w0_2.c
      if (keyboardActionsDefault != 0) {
        keyboardActions = v0_2.b
      }
      if ((defaults and 0x80000) != 0) {
        // The theme colour's packed value is stored as a Long. Color(cursorColor.toULong()) below
        // turns the same bits back into a Color.
        cursorColor = (composerImpl.t(LocalAppColors) as AppColors).cursorColor().value.toLong()
        flags = dirty1 and 0x8ff8ffff.toInt()
      }
      // hintTextAlign is set to 5 on this path regardless of defaults, and it reaches the hint
      // through textAlignOf.
      hintTextAlign = 5
    }
    composerImpl.V()
    val imeVisible = isImeVisible(composerImpl)
    val focusManager = composerImpl.t(LocalFocusManager)
    val focusManagerChanged = composerImpl.A(focusManager)
    var onBack = composerImpl.y()
    val empty = Composer.Empty
    // A new clear-focus callback is built and stored only when focusManagerChanged is true or the slot
    // still holds the empty marker. Otherwise the stored instance is reused, so backHandler keeps
    // getting the same object.
    if (focusManagerChanged || onBack === empty) {
      onBack = { focusManager.clearFocus(false) }
      composerImpl.q(onBack)
    }
    backHandler(imeVisible, onBack as () -> Unit, composerImpl)
    // A transparent fill with a rectangular shape is added to the caller's modifier; it paints
    // nothing visible.
    val background = modifier.background(Color.Transparent, RectangleShape)
    val fontSizeUnit = scaledSp(fontSize, composerImpl)
    val fontFamily = AppFontFamily
    // null is passed for the font style, and the line height stays TextUnit.Unspecified, unlike
    // basicTextField, which scales one.
    val textStyle = fieldTextStyle(color, fontSizeUnit, fontWeight, null, fontFamily, textAlign, TextUnit.Unspecified)
    val cursorBrush = SolidColor(Color(cursorColor.toULong()))
    // The handler is rebuilt when the maxLines slot (0x380000) reads exactly 1048576 or the
    // onValueChange slot (0x70) reads 32. A defaulted maxLines puts 0x180000 there, which is not
    // 1048576, so a default alone does not force a rebuild.
    val invalid = (if ((dirty and 0x380000) == 1048576) 1 else 0) or (if ((dirty and 0x70) != 32) 0 else 1)
    var valueChange = composerImpl.y()
    if (invalid != 0 || valueChange === empty) {
      // The handler captures both maxLines and onValueChange, which is why both slots take part in
      // the check above.
      valueChange = MaxLinesChangeHandler(maxLines, onValueChange)
      composerImpl.q(valueChange)
    }
    val filteredValueChange = valueChange as (TextFieldValue) -> Unit
    // The hint content gets the resolved contentAlignment, hint colour, weight and size, and the
    // current text value.
    val decorationBox = rememberDecorationBox(
      -211104180,
      TextFieldContent(contentAlignment, text, hintFontSize, hint, Color(hintColor.toULong()), hintFontWeight, textAlignOf(hintTextAlign)),
      composerImpl
    )
    // Shifting dirty left by 9 moves the singleLine slot (bits 16-18) to bits 25-27 and the
    // maxLines slot (bits 19-21) to bits 28-30 for textField's own layout. For example,
    // singleLine's 131072 becomes 67108864.
    val shifted = dirty shl 9
    // The second extra word moves bits 4-6 of flags (the interactionSource slot) up to bits 10-12.
    // For example, 32 shifted left by 6 gives 2048, which falls inside 0x1c00.
    textField(
      text,
      filteredValueChange,
      background,
      false,
      textStyle,
      keyboardOptions,
      keyboardActions,
      singleLine,
      maxLines,
      0,
      VisualTransformation.None,
      null,
      interactionSource,
      cursorBrush,
      decorationBox,
      composerImpl,
      (dirty and 0xe) or (flags and 0x380000) or (flags and 0x1c00000) or (0xe000000 and shifted) or (shifted and 0x70000000),
      ((flags shl 6) and 0x1c00) or 0x30000,
      5144
    )
  } else {
    // When the body is skipped, no defaults are applied, so the restart object below receives the
    // arguments exactly as passed.
    composerImpl.E()
  }
  // The restart object is built only when W() returns a non-null scope, and it is assigned to that
  // scope's d field.
  val scope = composerImpl.W()
  if (scope != null) {
    scope.d = DecoratedFieldRestart(
      text, onValueChange, modifier, color, fontSize, singleLine, maxLines, contentAlignment, fontWeight,
      hintFontWeight, textAlign, interactionSource, hint, hintColor, hintFontSize, hintTextAlign, keyboardOptions,
      keyboardActions, cursorColor, changed, changed1, defaults
    )
  }
}

/**
 * This variant takes no defaults mask. Outside the first branch, maxLines, textAlign,
 * interactionSource and visualTransformation are always replaced by Int.MAX_VALUE, 5, a fresh
 * MutableInteractionSource() and VisualTransformation.None.
 */
fun basicTextField(
  text: TextFieldValue,
  onvalueChange: (TextFieldValue) -> Unit,
  modifier: Modifier,
  color: Long,
  fontSize: Int,
  fontStyle: Int,
  maxLines: Int,
  fontWeight: FontWeight,
  textAlign: Int,
  interactionSource: MutableInteractionSource,
  onTextLayout: ((TextLayoutResult) -> Unit)?,
  lineHeight: Long,
  visualTransformation: VisualTransformation,
  decorationBox: @Composable (@Composable () -> Unit) -> Unit,
  composer: Composer,
  changed: Int
) {
  // Only maxLines, textAlign, interactionSource and visualTransformation are reassigned, so only
  // these four can differ from the arguments in the restart object.
  var maxLines = maxLines
  var textAlign = textAlign
  var interactionSource = interactionSource
  var visualTransformation = visualTransformation
  val composerImpl = composer.i(947120102)
  // maxLines, textAlign, interactionSource, onTextLayout, visualTransformation and decorationBox
  // are never compared. Their slots get the fixed patterns 0xd80000 and 0x10000000 instead.
  val dirty = changed or (if (composerImpl.L(text)) 4 else 2) or (if (composerImpl.A(onvalueChange)) 32 else 16) or
    (if (composerImpl.L(modifier)) 256 else 128) or (if (composerImpl.e(color)) 2048 else 1024) or
    (if (composerImpl.d(fontSize)) 16384 else 8192) or (if (composerImpl.d(fontStyle)) 131072 else 65536) or 0xd80000 or
    (if (composerImpl.L(fontWeight)) 67108864 else 33554432) or 0x10000000
  // lineHeight is the only compared argument in this word. 0x6c32 masked by 0x2493 leaves 0x2412.
  // Adding 128 gives 0x2492 (9362), which counts as unchanged; adding 256 leaves 0x2412, which
  // differs.
  val dirty1 = (if (composerImpl.e(lineHeight)) 256 else 128) or 0x6c32
  if (composerImpl.p(dirty and 1, (0x12492493 and dirty) != 306783378 || (dirty1 and 0x2493) != 9362)) {
    composerImpl.s0()
    val flags: Int
    if ((changed and 1) != 0 && !composerImpl.b0()) {
      composerImpl.E()
      // Both branches give flags the same value: dirty with bits 28-30 cleared.
      flags = dirty and 0x8fffffff.toInt()
    } else {
      // On this path the four arguments are replaced whatever the caller passed, so non-default
      // values reach textField only through the restart branch above.
      flags = dirty and 0x8fffffff.toInt()
      val newSource = MutableInteractionSource()
      maxLines = Int.MAX_VALUE
      val none = VisualTransformation.None
      interactionSource = newSource
      textAlign = 5
      visualTransformation = none
    }
    composerImpl.V()
    val scale = textScale(composerImpl)
    // Only the line height goes through textScale. The font size is scaled separately by scaledSp.
    val scaledLineHeight = scaledTextUnit(lineHeight, scale)
    val colors = composerImpl.t(LocalAppColors) as AppColors
    val fontSizeUnit = scaledSp(fontSize, composerImpl)
    val fontFamily = AppFontFamily
    val textStyle = fieldTextStyle(color, fontSizeUnit, fontWeight, FontStyle(fontStyle), fontFamily, textAlign, scaledLineHeight)
    // There is no cursorColor parameter; the brush always uses the theme's cursorColor.
    val cursorBrush = SolidColor(colors.cursorColor())
    // The cached forwarding callback is rebuilt only when the onvalueChange slot (dirty and
    // 0x70) reads 32 or nothing was cached yet.
    val invalid = if ((flags and 0x70) != 32) 0 else 1
    var valueChange = composerImpl.y()
    if (invalid != 0 || valueChange === Composer.Empty) {
      valueChange = { value: TextFieldValue -> onvalueChange(value) }
      composerImpl.q(valueChange)
    }
    // The caller's modifier is passed unchanged, with null keyboard options and actions,
    // singleLine false and decorationBox as given.
    textField(
      text,
      valueChange as (TextFieldValue) -> Unit,
      modifier,
      false,
      textStyle,
      null,
      null,
      false,
      maxLines,
      0,
      visualTransformation,
      onTextLayout,
      interactionSource,
      cursorBrush,
      decorationBox,
      composerImpl,
      (flags and 0x38e) or 0x6000000,
      197040,
      1240
    )
  } else {
    composerImpl.E()
  }
  val scope = composerImpl.W()
  if (scope != null) {
    scope.d = BasicFieldRestart(
      text, onvalueChange, modifier, color, fontSize, fontStyle, maxLines, fontWeight, textAlign, interactionSource,
      onTextLayout, lineHeight, visualTransformation, decorationBox, changed
    )
  }
}

/**
 * Composes a text field inside labeledFieldRow with theme-derived selection colours. It compares
 * only text, modifier, color, hint and hintColor; every other slot gets fixed bits (0x6d80000 in
 * dirty, 0x30086 and 0x16d80000 in dirty1). When the body runs outside the restart branch, all
 * reassigned parameters, from maxLines through contentPadding, are replaced by fixed values, so
 * only arguments such as color, fontWeight, hint, hintColor, singleLine, text, modifier and
 * onValueChange pass straight through.
 */
fun labeledTextField(
  text: TextFieldValue,
  onValueChange: (TextFieldValue) -> Unit,
  modifier: Modifier,
  rowModifier: Modifier,
  color: Long,
  maxLines: Int,
  alignment: Alignment,
  fontWeight: FontWeight,
  hintFontWeight: FontWeight,
  interactionSource: MutableInteractionSource,
  hint: String,
  hintColor: Long,
  label: String,
  arrangement: Arrangement.Horizontal,
  textAlign: Int,
  keyboardOptions: w0_2,
  keyboardActions: v0_2,
  singleLine: Boolean,
  cursorColor: Long,
  labelColor: Long,
  spacing: Float,
  showTrailing: Boolean,
  labelSide: Side,
  contentPadding: PaddingValues,
  composer: Composer,
  changed: Int
) {
  var maxLines = maxLines
  var alignment = alignment
  var hintFontWeight = hintFontWeight
  var interactionSource = interactionSource
  var label = label
  var arrangement = arrangement
  var textAlign = textAlign
  var keyboardOptions = keyboardOptions
  var keyboardActions = keyboardActions
  var cursorColor = cursorColor
  var labelColor = labelColor
  var spacing = spacing
  var showTrailing = showTrailing
  var labelSide = labelSide
  var contentPadding = contentPadding
  val composerImpl = composer.i(-1611953280)
  val dirty = changed or (if (composerImpl.L(text)) 4 else 2) or (if (composerImpl.L(modifier)) 256 else 128) or
    (if (composerImpl.e(color)) 16384 else 8192) or 0x6d80000
  val dirty1Base = (if (composerImpl.d(5)) 32 else 16) or 0x30086 or (if (composerImpl.L(hint)) 2048 else 1024)
  val dirty1 = (if (composerImpl.e(hintColor)) 16384 else 8192) or dirty1Base or 0x16d80000
  // With the fixed bits, the body runs only when one of the compared slots takes its higher bit or
  // bit 0 of changed is set.
  if (composerImpl.p(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x12492493) != 306783378)) {
    composerImpl.s0()
    if ((changed and 1) != 0 && !composerImpl.b0()) {
      composerImpl.E()
    } else {
      hintFontWeight = FontWeight.Medium
      val newSource = MutableInteractionSource()
      val startArrangement = Arrangement.Start
      keyboardOptions = w0_2.c
      keyboardActions = v0_2.b
      val colorsLocal = LocalAppColors
      cursorColor = (composerImpl.t(colorsLocal) as AppColors).cursorColor().value.toLong()
      // labelColor is read from the same theme cursorColor as cursorColor. It goes only into the
      // restart object, not into the row content.
      labelColor = (composerImpl.t(colorsLocal) as AppColors).cursorColor().value.toLong()
      labelSide = Side.END
      // PaddingValues(4.dp, 2.dp) means 4 dp horizontal and 2 dp vertical padding.
      val padding = PaddingValues(4.dp, 2.dp)
      val centerStart = Alignment.CenterStart
      contentPadding = padding
      spacing = 24f
      maxLines = Int.MAX_VALUE
      alignment = centerStart
      textAlign = 5
      showTrailing = true
      interactionSource = newSource
      arrangement = startArrangement
      label = ""
    }
    composerImpl.V()
    val colors = composerImpl.t(LocalAppColors) as AppColors
    // Both values derive from selectionColor. The second one is it at alpha 0.3.
    val selectionColors = TextSelectionColors(colors.selectionColor(), colors.selectionColor().copy(alpha = 0.3f))
    // wrapContentHeight lets the row take the height of its content instead of a height imposed
    // from outside.
    val wrappedModifier = rowModifier.wrapContentHeight()
    // The text field is composed in a Row with the selection colours from the lines above.
    // The row content is LabeledTextFieldContent, which receives none of labelColor, spacing,
    // showTrailing, labelSide or contentPadding.
    labeledFieldRow(
      wrappedModifier, selectionColors,
        LabeledTextFieldContent(
          maxLines, color, fontWeight, cursorColor, modifier, text, onValueChange, keyboardOptions, keyboardActions,
          VisualTransformation.None, interactionSource, singleLine, alignment, hint, hintColor, hintFontWeight, textAlign,
          arrangement, label
        ),
        composerImpl
    )
  } else {
    composerImpl.E()
  }
  // The restart object receives the overwritten values from the defaults branch, including
  // labelColor, spacing, showTrailing, labelSide and contentPadding.
  val scope = composerImpl.W()
  if (scope != null) {
    scope.d = LabeledFieldRestart(
      text, onValueChange, modifier, rowModifier, color, maxLines, alignment, fontWeight, hintFontWeight,
      interactionSource, hint, hintColor, label, arrangement, textAlign, keyboardOptions, keyboardActions, singleLine,
      cursorColor, labelColor, spacing, showTrailing, labelSide, contentPadding, changed
    )
  }
}

/**
 * Works like decoratedTextField without the singleLine and cursorColor parameters, the transparent
 * background and the maxLines-aware handler. The hint decoration, back-key focus clearing and
 * default-bit handling follow the same steps. singleLine is fixed to false and the cursor always
 * uses the theme colour.
 */
fun textFieldWithHint(
  text: TextFieldValue,
  onValueChange: (TextFieldValue) -> Unit,
  modifier: Modifier,
  color: Long,
  fontSize: Int,
  maxLines: Int,
  contentAlignment: Alignment,
  fontWeight: FontWeight,
  hintFontWeight: FontWeight,
  textAlign: Int,
  interactionSource: MutableInteractionSource,
  hint: String,
  hintColor: Long,
  hintFontSize: Int,
  hintTextAlign: Int,
  keyboardOptions: w0_2,
  keyboardActions: v0_2,
  composer: Composer,
  changed: Int,
  changed1: Int,
  defaults: Int
) {
  var maxLines = maxLines
  var contentAlignment = contentAlignment
  var fontWeight = fontWeight
  var hintFontWeight = hintFontWeight
  var textAlign = textAlign
  var interactionSource = interactionSource
  var hintTextAlign = hintTextAlign
  var keyboardOptions = keyboardOptions
  var keyboardActions = keyboardActions
  val composerImpl = composer.i(1747803459)
  var dirty = (if (composerImpl.L(text)) 4 else 2) or changed
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (composerImpl.A(onValueChange)) 32 else 16)
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or (if (composerImpl.L(modifier)) 256 else 128)
  }
  dirty = dirty or (if (composerImpl.e(color)) 2048 else 1024)
  // fontSize has no compared slot. A fixed 0x30000 is ORed in, and 0x1b0000 below also includes
  // it.
  dirty = dirty or 0x30000
  val maxLinesDefault = defaults and 0x40
  if (maxLinesDefault != 0) {
    dirty = dirty or 0x1b0000
  } else if ((0x180000 and changed) == 0) {
    dirty = dirty or (if (composerImpl.d(maxLines)) 1048576 else 524288)
  }
  val alignmentDefault = defaults and 0x80
  if (alignmentDefault != 0) {
    dirty = dirty or 0xc00000
  } else if ((changed and 0xc00000) == 0) {
    dirty = dirty or (if (composerImpl.L(contentAlignment)) 8388608 else 4194304)
  }
  val fontWeightDefault = defaults and 0x100
  if (fontWeightDefault != 0) {
    dirty = dirty or 0x6000000
  } else if ((changed and 0x6000000) == 0) {
    dirty = dirty or (if (composerImpl.L(fontWeight)) 67108864 else 33554432)
  }
  val hintFontWeightDefault = defaults and 0x200
  if (hintFontWeightDefault != 0) {
    dirty = dirty or 0x30000000
  } else if ((changed and 0x30000000) == 0) {
    dirty = dirty or (if (composerImpl.L(hintFontWeight)) 536870912 else 268435456)
  }
  // hintFontSize is not compared here either; the fixed 0x6d90000 covers its slot and the later
  // ones.
  var dirty1 = changed1 or (if ((defaults and 0x400) == 0 && composerImpl.d(textAlign)) 4 else 2)
  if ((changed1 and 0x30) == 0) {
    dirty1 = dirty1 or (if ((defaults and 0x800) == 0 && composerImpl.L(interactionSource)) 32 else 16)
  }
  dirty1 = dirty1 or (if (composerImpl.L(hint)) 256 else 128) or (if (composerImpl.e(hintColor)) 2048 else 1024) or 0x6d90000
  // The dirty1 mask 0x2492493 stops at bit 25, so bits 28-30 of dirty1 never affect the skip
  // decision. 38347922 is 0x2492492, the all-unchanged pattern for the checked slots.
  if (composerImpl.p(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x2492493) != 38347922)) {
    composerImpl.s0()
    val flags: Int
    if ((changed and 1) != 0 && !composerImpl.b0()) {
      composerImpl.E()
      if ((defaults and 0x400) != 0) {
        dirty1 = dirty1 and 0xe.inv()
      }
      // The restart path clears the textAlign and interactionSource slots only for defaulted
      // arguments. Bits 16-18 are cleared in every case.
      flags = (if ((defaults and 0x800) != 0) dirty1 and 0x70.inv() else dirty1) and 0x70000.inv()
    } else {
      maxLines = if (maxLinesDefault != 0) Int.MAX_VALUE else maxLines
      contentAlignment = if (alignmentDefault != 0) Alignment.CenterStart else contentAlignment
      fontWeight = if (fontWeightDefault != 0) FontWeight.Medium else fontWeight
      hintFontWeight = if (hintFontWeightDefault != 0) FontWeight.Medium else hintFontWeight
      if ((defaults and 0x400) != 0) {
        dirty1 = dirty1 and 0xe.inv()
        textAlign = 5
      }
      if ((defaults and 0x800) != 0) {
        interactionSource = MutableInteractionSource()
        dirty1 = dirty1 and 0x70.inv()
      }
      flags = dirty1 and 0x70000.inv()
      // Both keyboard values and hintTextAlign are replaced on this path whatever defaults holds.
      keyboardOptions = w0_2.c
      keyboardActions = v0_2.b
      hintTextAlign = 5
    }
    composerImpl.V()
    val colors = composerImpl.t(LocalAppColors) as AppColors
    val imeVisible = isImeVisible(composerImpl)
    // Same clear-focus caching as decoratedTextField: a new callback is built only when
    // focusManagerChanged is true or the cached value is Composer.Empty.
    val focusManager = composerImpl.t(LocalFocusManager)
    val focusManagerChanged = composerImpl.A(focusManager)
    var onBack = composerImpl.y()
    val empty = Composer.Empty
    if (focusManagerChanged || onBack === empty) {
      onBack = { focusManager.clearFocus(false) }
      composerImpl.q(onBack)
    }
    backHandler(imeVisible, onBack as () -> Unit, composerImpl)
    val fontSizeUnit = scaledSp(fontSize, composerImpl)
    val fontFamily = AppFontFamily
    val textStyle = fieldTextStyle(color, fontSizeUnit, fontWeight, null, fontFamily, textAlign, TextUnit.Unspecified)
    val cursorBrush = SolidColor(colors.cursorColor())
    // Only a change in the onValueChange slot, or an empty cache, rebuilds the forwarding callback;
    // maxLines is not captured here.
    val invalid = if ((dirty and 0x70) != 32) 0 else 1
    var valueChange = composerImpl.y()
    if (invalid != 0 || valueChange === empty) {
      valueChange = { value: TextFieldValue -> onValueChange(value) }
      composerImpl.q(valueChange)
    }
    val forwardedValueChange = valueChange as (TextFieldValue) -> Unit
    val decorationBox = rememberDecorationBox(
      -1900737882,
      TextFieldContent(contentAlignment, text, hintFontSize, hint, Color(hintColor.toULong()), hintFontWeight, textAlignOf(hintTextAlign)),
      composerImpl
    )
    // singleLine is passed as false, and the caller's modifier goes in without the transparent
    // background used by decoratedTextField.
    textField(
      text,
      forwardedValueChange,
      modifier,
      false,
      textStyle,
      keyboardOptions,
      keyboardActions,
      false,
      maxLines,
      0,
      VisualTransformation.None,
      null,
      interactionSource,
      cursorBrush,
      decorationBox,
      composerImpl,
      (dirty and 0x38e) or 0x6d80000,
      ((flags shl 6) and 0x1c00) or 0x30000,
      5144
    )
  } else {
    composerImpl.E()
  }
  // changed, changed1 and defaults go into the restart object unchanged, so defaults are
  // re-applied on the same terms.
  val scope = composerImpl.W()
  if (scope != null) {
    scope.d = HintFieldRestart(
      text, onValueChange, modifier, color, fontSize, maxLines, contentAlignment, fontWeight, hintFontWeight,
      textAlign, interactionSource, hint, hintColor, hintFontSize, hintTextAlign, keyboardOptions, keyboardActions,
      changed, changed1, defaults
    )
  }
}
