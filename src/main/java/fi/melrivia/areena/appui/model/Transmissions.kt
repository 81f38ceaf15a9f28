package fi.melrivia.areena.appui.model

import fi.melrivia.areena.model.ILiveProgramInfo
import fi.melrivia.areena.util.AppUtils
import java.io.Serializable
import java.util.Date

/**
 * Collection of appui transimissions extending ArrayList.
 */
class Transmissions : ArrayList<AppUiTransmission>, Serializable {
    /**
     * Creates array list with given collection of appui transimissions.
     *
     * @param c
     */
    constructor(c: Collection<AppUiTransmission>) : super(c) {}

    /** An empty list, as the JSON mapper builds it before adding the transmissions it reads. */
    constructor() : super()

    /**
     * Returns current (live) transmission or null when nothing is live now.
     * @return the current transmission
     */
    private fun getCurrentOptionalUsingDateTime(): AppUiTransmission? {
        // A transmission is current only if its start is strictly before now and its end strictly
        // after. Entries missing either time are skipped, and the first match in list order wins.
        val now: Date = AppUtils.now().toDate()
        for (transmission in this) {
            if (transmission.startTime?.before(now) == true
                && transmission.endTime?.after(now) == true
            ) {
                return transmission
            }
        }
        return null
    }

    /**
     * @return next transmission after the current time.
     * It might not exist, return null if this is the case.
     */
    private fun getNextOptionalUsingDateTime(): AppUiTransmission? {
        // Returns the first match in list order, which is the earliest only if the list is sorted
        // by start time. Entries without a start time are skipped.
        val now: Date = AppUtils.now().toDate()
        for (transmission in this) {
            if (transmission.startTime?.after(now) == true) {
                return transmission
            }
        }
        return null
    }

    /**
     * Decorated method.
     */
    override fun contains(transmission: AppUiTransmission): Boolean {
        // This and the other overrides below only delegate to ArrayList, without changing
        // behaviour.
        return super.contains(transmission)
    }

    /**
     * @return the first element, meaning current transmission.
     */
    val current: ILiveProgramInfo?
        get() = if (!isEmpty()) {
            get(0)
        } else null

    /**
     * @return the second element, meaning next program.
     */
    val next: ILiveProgramInfo?
        get() = if (size > 1) {
            get(1)
        } else null

    /**
     * Decorated method.
     */
    override fun indexOf(transmission: AppUiTransmission): Int {
        return super.indexOf(transmission)
    }

    /**
     * Decorated method.
     */
    override fun lastIndexOf(transmission: AppUiTransmission): Int {
        return super.lastIndexOf(transmission)
    }

    /**
     * Decorated method.
     */
    override fun removeAt(i: Int): AppUiTransmission {
        return super.removeAt(i)
    }

    /**
     * Decorated method.
     */
    override fun remove(transmission: AppUiTransmission): Boolean {
        return super.remove(transmission)
    }

    override val size: Int
        get() = super.size
}
