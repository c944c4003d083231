/*
 * Defines the closed set of actions on a blocker project that BlockProjectViewModel.handleEvent
 * branches on. Each case carries the one value its job needs, except the last, which carries none.
 */
package block.project

import app.schedule.StoredSettings

sealed class BlockProjectEvent{
    data class ChangeStepNumber(val num:Int):BlockProjectEvent()
    data class ChangeTaskLimit(val status:Boolean):BlockProjectEvent()
    data class ChangeNotificationLimit(val status:Boolean) :BlockProjectEvent()
    data class ChangeTimeLimit(val value:Int):BlockProjectEvent()
    data class AddAppBlackList(val packageName:String):BlockProjectEvent()
    data class RemoveAppBlackList(val packageName:String):BlockProjectEvent()
    data class AddWebBlackList(val domain:String):BlockProjectEvent()
    data class RemoveWebBlackList(val domain:String):BlockProjectEvent()
    data class UpdateBlocker(val blockModel: StoredSettings):BlockProjectEvent()

    /**
     * With no fields this is a plain class rather than a data class, so two separate instances
     * never compare equal.
     */
    class UpdateBlockModelSingleEvent : BlockProjectEvent()
}
