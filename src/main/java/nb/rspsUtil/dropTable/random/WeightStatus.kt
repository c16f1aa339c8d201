/*
 * Lists the outcomes of validating weights against items, each with a readable message. Extension
 * helpers run a block or throw depending on the case and return the same status, so calls can be
 * chained.
 */
package nb.rspsUtil.dropTable.random

sealed class WeightStatus(val message: String) {
    object ValidWeights : WeightStatus("Nothing to see here, commoner... Move along.")
    object InvalidLength : WeightStatus("Weights and Items are not the same length.")

    class InvalidWeight(override val offendingIndex: Int) : WeightStatus("Weight (at index $offendingIndex) cannot be less than 1"), ContainsOffendingIndex
    class DuplicateWeight(override val offendingIndex: Int, override val secondOffendingIndex: Int) : WeightStatus( "Cannot contain more than 1 of the same weight (at index $offendingIndex and $secondOffendingIndex)"), ContainsOffendingIndex, ContainsSecondOffendingIndex
}

/**
 * Runs the block only when the status is of type T, e.g. whenStatusIs<InvalidWeight> to read
 * offendingIndex.
 */
inline fun <reified T : WeightStatus> WeightStatus.whenStatusIs(block: T.() -> Unit) = this.apply { if (this is T) block(this) }
inline fun WeightStatus.doWhenInvalid(block: WeightStatus.() -> Unit) = this.apply { if(this !is WeightStatus.ValidWeights) this.block() }
inline fun WeightStatus.doWhenValid(block: WeightStatus.() -> Unit) = this.apply { if(this is WeightStatus.ValidWeights) this.block() }
/**
 * Turns any status other than ValidWeights into a WeightException carrying its message.
 */
fun WeightStatus.throwWhenBad() = this.apply { if(this !is WeightStatus.ValidWeights) throw WeightException(this.message) }
