package com.veldelix.focs.feature_focs.data.local.app

import app.countries.AppDaoFactory
import app.data.apps.AppDatabaseCallback
import app.data.apps.ChatClient
import kotlin.reflect.KClass as c_2
import util.concurrent.g_2
import util.concurrent.t_2
import kotlin.reflect.KClass

class AppListDataBase_Impl() : AppListDataBase() {
    /**
     * Created on the first getAppDao call. The default lazy is synchronized, so concurrent callers
     * get the same instance.
     */
    private val daoLazy = lazy(AppDaoFactory(this, 6))
    override fun e(): g_2 {
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, Set<String>>()
        // No shadow or view tables; "apps" is the only table name registered.
        return g_2(
            this,
            shadowTablesMap,
            viewTables,
            "apps"
        )
    }

    override fun f(): t_2 {
        return AppDatabaseCallback(this)
    }

    override fun k(): Set<c_2<Any>> = mutableSetOf()

    override fun d(autoMigrationSpecs: LinkedHashMap<Class<*>, Any>): List<Any> = mutableListOf()

    override fun getAppDao(): ChatClient = daoLazy.value as ChatClient

    override fun m(): LinkedHashMap<KClass<*>, List<Any>> {
        val typeConvertersMap = mutableMapOf<KClass<*>, List<Any>>()
        typeConvertersMap[ChatClient::class] = emptyList()
        // The cast succeeds because mutableMapOf returns a LinkedHashMap.
        return typeConvertersMap as LinkedHashMap<KClass<*>, List<Any>>
    }

    companion object {
        const val VERSION = 0
    }
}
