// Stand-in for the maker's backend: the stations, car classes, trains and tariffs it serves, read from stubs/backend/data.
package backend;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

record Timetable(int dbVersion, int serviceFee, List<Bank> banks, Map<String, Integer> tariffs, Map<String, String> stations,
                 Map<String, CarClass> classes, List<TrainDef> trains, List<ReviewDef> reviews) {

    /** An internet banking that booking answers offer; color fills its logo. */
    record Bank(String code, String name, String color) {}

    /** berths: "coupe" (odd lower, even upper), "plac" (coupe, then side places above 36), "lux" (all lower). */
    record CarClass(String name, String type, String wagonType, int seats, String berths, int rate, Map<String, List<String>> amenities) {}

    /** A train leaves its first stop at departs on the ISO weekdays listed; "at" is minutes after that. */
    record TrainDef(String number, String departs, List<Integer> days, List<Stop> stops, List<CarDef> cars) {}

    record Stop(String code, int at) {}

    record CarDef(String number, String kind, List<Integer> taken) {}

    /** A passenger's review of a car of a train, written on date (yyyy-MM-dd). */
    record ReviewDef(String train, String car, String author, String date, String text, int rating) {}

    static Timetable load(Path file) throws IOException {
        return new Gson().fromJson(Files.readString(file, StandardCharsets.UTF_8), Timetable.class);
    }
}
