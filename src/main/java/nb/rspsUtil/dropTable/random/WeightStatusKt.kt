@file:JvmName("WeightStatusKt")

package nb.rspsUtil.dropTable.random

inline fun <reified T : WeightStatus> WeightStatus.whenStatusIs(block: T.() -> Unit) = this.apply { if (this is T) block(this) }
inline fun WeightStatus.doWhenInvalid(block: WeightStatus.() -> Unit) = this.apply { if(this !is WeightStatus.ValidWeights) this.block() }
inline fun WeightStatus.doWhenValid(block: WeightStatus.() -> Unit) = this.apply { if(this is WeightStatus.ValidWeights) this.block() }
fun WeightStatus.throwWhenBad() = this.apply { if(this !is WeightStatus.ValidWeights) throw WeightException(this.message) }
