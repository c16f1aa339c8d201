package nb.rspsUtil.dropTable.util

fun <T> MutableMap<T, Int>.increment(key:T){
    put(key, getOrDefault(key, 0) + 1)
}
