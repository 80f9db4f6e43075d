/*
 * Room data access for the passenger table: one query reads every row, and insert, update and two
 * delete forms write it, all as blocking calls.
 */
package kz.pelvevo.railway.passengers.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kz.pelvevo.railway.passengers.model.Passenger

@Dao
interface PassengerDao {

    @Query("select * from passenger")
    fun allPassengers(): List<Passenger>

    /**
     * REPLACE turns insert into an upsert on the primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(passenger: Passenger)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updatePassenger(passenger: Passenger)

    @Delete
    fun deletePassenger(passenger: Passenger)

    @Query("delete from passenger where id= :id")
    fun deletePassenger(id: Int)
}
