package com.veldelix.focs.feature_focs.data.local.plans

import androidx.room.RoomDatabase
import app.plan.dao.PlanDao

abstract class PlanDataBase : RoomDatabase() {

    abstract fun planDao(): PlanDao
}
