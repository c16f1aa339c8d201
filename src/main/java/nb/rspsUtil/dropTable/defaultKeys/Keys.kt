package nb.rspsUtil.dropTable.defaultKeys

import nb.rspsUtil.dropTable.ExclusiveTable
import nb.util.arguments.ArgumentKey

/**
 * Argument keys shared by drop tables; each key's name string identifies it.
 */
object Keys {
    /** The main name of your drop table. */
    @JvmStatic
    val MAIN_NAME = ArgumentKey<String>("main_name")
    /** An alternate table to use. */
    @JvmStatic
    val USE_TABLE = ArgumentKey<ExclusiveTable<*,*>>("use_table")
    /** The subName should only be used by that of [ExclusiveTable]. */
    @JvmStatic
    val SUB_NAME = ArgumentKey<String>("sub_name")
    /** The extended sub name will be whatever was provided at the last table instead of the initially provided table. */
    @JvmStatic
    val EXTENDED_SUB_NAME = ArgumentKey<String>("extended_sub_name")
    /** The use case is in the case where you are rolling a table on a single target but getting many values back. */
    @JvmStatic
    val ROLLS_PER_ITEM = ArgumentKey<Int>("rolls_per_item")
    /** Typed access to [USE_TARGET]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> USE_TARGET(): ArgumentKey<T> = USE_TARGET as ArgumentKey<T>
    /**
     * Stored untyped so one key serves every target type; read it through USE_TARGET<T>() for a
     * typed value.
     */
    @JvmStatic
    val USE_TARGET = ArgumentKey<Any>("use_target")
}
