/*
 * Function type for selection callbacks: takes an OnSelectContext<T, R>, returns Unit.
 */
package nb.rspsUtil.dropTable

typealias OnSelectLambda<T, R> = (OnSelectContext<T, R>) -> Unit
