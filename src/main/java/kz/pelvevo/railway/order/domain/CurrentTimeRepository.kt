/*
 * Declares how a single saved time stamp is stored, read and removed.
 */
package kz.pelvevo.railway.order.domain

interface CurrentTimeRepository {
    fun saveCurrentTimeStamp()
    fun getLastSavedCurrentTimeStamp(): Long
    fun removeSavedTimeStamp()
}
