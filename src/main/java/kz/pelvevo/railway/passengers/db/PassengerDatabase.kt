/*
 * Declares the Room database that holds Passenger rows, applies Converters to its columns and
 * hands out one shared instance. getInstance builds it lazily under a lock. destroyInstance only
 * drops the reference, so the next call builds a new one.
 */
package kz.pelvevo.railway.passengers.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import android.content.Context
import kz.pelvevo.railway.passengers.model.Passenger

@Database(entities = [Passenger::class], version = 3, exportSchema = false)
@TypeConverters(Converters::class)
abstract class PassengerDatabase : RoomDatabase() {
    abstract fun passengerDao(): PassengerDao

    companion object {
        /**
         * Volatile, so a thread that reads outside the lock sees a fully published reference.
         */
        @Volatile
        private var instance: PassengerDatabase? = null

        fun getInstance(context: Context): PassengerDatabase? {
            if (instance == null) {
                synchronized(PassengerDatabase::class) {
                    // Another thread may have built the database while this one waited for the lock
                    if (instance == null) {
                        // Destructive fallback drops and recreates the tables when the version
                        // changes without a migration, which erases stored passengers.
                        instance = Room.databaseBuilder(
                                context.applicationContext,
                                PassengerDatabase::class.java, "railwayDatabase")
                                .fallbackToDestructiveMigration()
                                .build()
                    }
                }
            }
            return instance
        }

        fun destroyInstance() {
            instance = null
        }
    }
}
