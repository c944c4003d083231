package theme

import app.icons.IconResource

/**
 * The app's icons under the names the screens use, each showing a drawable of [IconResource].
 * Screens read the id as resId, id, iconRes, icon or drawableId, or the entry itself as image.
 */
enum class AppIcons(res: IconResource) {
    Action(IconResource.Options.INSTANCE), AiTodo(IconResource.CreateWithAI.INSTANCE),
    ArrowDown(IconResource.DownOk.INSTANCE), ArrowUp(IconResource.UpOk.INSTANCE),
    Calendar(IconResource.Date2.INSTANCE), Clean(IconResource.Trash.INSTANCE), Copy(IconResource.Copy.INSTANCE),
    Customize(IconResource.Edit.INSTANCE), DallE3(IconResource.OpenAILogo.INSTANCE), Delete(IconResource.Trash.INSTANCE), Discover(IconResource.Discover.INSTANCE),
    EditorAction(IconResource.Edit.INSTANCE), Empty(IconResource.EmptySelect.INSTANCE),
    Essence(IconResource.Essence.INSTANCE), Exit(IconResource.Close.INSTANCE), Experiment(IconResource.Bolt.INSTANCE),
    Close(IconResource.Close.INSTANCE),
    Export(IconResource.Export.INSTANCE), File(IconResource.Files2.INSTANCE), Files(IconResource.Files2.INSTANCE),
    Feedback(IconResource.BadResponse.INSTANCE), GptDark(IconResource.OpenAILogoWhite.INSTANCE),
    GptLight(IconResource.OpenAILogo.INSTANCE), Rate(IconResource.GoodResponse.INSTANCE),
    Gemini(IconResource.GeminiLogo.INSTANCE), Header(IconResource.Edit.INSTANCE), Regular(IconResource.Edit.INSTANCE), Link(IconResource.WebPage.INSTANCE), Mail(IconResource.SettingsEmail.INSTANCE),
    ManualTodo(IconResource.AddTask.INSTANCE), Microphone(IconResource.Mic.INSTANCE), More(IconResource.MoreHorizontal.INSTANCE),
    Options(IconResource.Options.INSTANCE), Plugin(IconResource.Build2.INSTANCE), Reset(IconResource.RestoreOrRefresh.INSTANCE),
    Reminder(IconResource.Time.INSTANCE),
    Save(IconResource.Saved.INSTANCE), SecondaryAction(IconResource.MoreHorizontal.INSTANCE),
    Selected(IconResource.TickCircleFill.INSTANCE), Send(IconResource.Send.INSTANCE), SendFilled(IconResource.Send.INSTANCE),
    Share(IconResource.Share.INSTANCE), Shortcut(IconResource.Shortcut.INSTANCE), Stop(IconResource.Stop.INSTANCE),
    Summary(IconResource.Text.INSTANCE), Text(IconResource.Text.INSTANCE), Tick(IconResource.Tick.INSTANCE),
    ToggledOff(IconResource.TickCircleEmpty.INSTANCE), ToggledOn(IconResource.TickCircleFill.INSTANCE),
    Trash(IconResource.Trash.INSTANCE), UnTick(IconResource.TickCircleEmpty.INSTANCE),
    Unselected(IconResource.TickCircleEmpty.INSTANCE), Vision(IconResource.Vision.INSTANCE),
    Visibility(IconResource.ShowPassword.INSTANCE), VisibilityOff(IconResource.HidePassword.INSTANCE),
    Web(IconResource.WebPage.INSTANCE),
    TodoIcon(IconResource.TasksFeature.INSTANCE), DateIcon(IconResource.Date2.INSTANCE), TimeIcon(IconResource.Time.INSTANCE),
    CompassMenu(IconResource.MenuNotesPage.INSTANCE), VeryCustomIconIsSearchEnabled(IconResource.Search.INSTANCE),
    KeyboardArrowRight(IconResource.RightOk.INSTANCE);

    val image: IconResource = res
    val resId: Int = res.resId
    val id: Int get() = resId
    val iconRes: Int get() = resId
    val icon: Int get() = resId
    val drawableId: Int get() = resId
}
