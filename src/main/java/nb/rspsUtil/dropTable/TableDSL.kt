/*
 * Marks the scopes of the table builder DSL so that outer receivers aren't used implicitly.
 */
package nb.rspsUtil.dropTable

@DslMarker
annotation class TableDSL
