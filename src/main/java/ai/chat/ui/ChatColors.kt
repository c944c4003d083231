package ai.chat.ui

import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.project.Project

internal fun AIChat.getColorRandom(): RandomColor? = colorRandom

internal fun Project.getColorRandom(): RandomColor? = colorRandom
