// Stand-in for the maker's backend: the seat schemes of the car classes, as the app's seat map draws them.
package backend;

import backend.Timetable.CarClass;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A car's scheme, one level a tier (lowest first), in dp: the head and the tail of the car as images, a partition before
 * each compartment, each seat at its place. Coupe-like cars hold four seats a compartment (odd lower, even upper), lux cars
 * two (both lower), and a plac car has its side seats above 36 in a row under the compartments.
 */
final class Schemes {

    private static final int END = 60;
    private static final int ROOM = 70;
    private static final int SEAT = 30;

    private Schemes() {
    }

    static int tiers(CarClass cls) {
        return cls.berths().equals("lux") ? 1 : 2;
    }

    /** 1 lower, 2 upper. */
    static int level(CarClass cls, int seat) {
        return cls.berths().equals("lux") || seat % 2 == 1 ? 1 : 2;
    }

    static Map<String, Object> levelsList(CarClass cls) {
        boolean lux = cls.berths().equals("lux");
        boolean plac = cls.berths().equals("plac");
        int main = plac ? 36 : cls.seats();
        int perRoom = lux ? 2 : 4;
        int rooms = (main + perRoom - 1) / perRoom;
        int width = END + rooms * ROOM + END;
        int height = plac ? 120 : 75;
        List<Object> levels = new ArrayList<>();
        for (int level = 1; level <= tiers(cls); level++) {
            List<Object> objects = new ArrayList<>();
            objects.add(object("ICON", 0, 0, Railway.obj("width", END, "height", height, "name", cls.wagonType() + "_head")));
            objects.add(object("ICON", width - END, 0, Railway.obj("width", END, "height", height, "name", cls.wagonType() + "_end")));
            for (int room = 0; room < rooms; room++) {
                int x = END + room * ROOM;
                objects.add(object("PARTITION", x, 0, Railway.obj("endX", x, "endY", 75)));
                int row = 0;
                for (int seat = room * perRoom + 1; seat <= Math.min(main, (room + 1) * perRoom); seat++) {
                    if (level(cls, seat) == level) {
                        objects.add(seat(seat, x + 20, 5 + row++ * 35));
                    }
                }
            }
            for (int seat = main + 1; seat <= cls.seats(); seat++) {
                if (level(cls, seat) == level) {
                    objects.add(seat(seat, END + (seat - main - 1) / 2 * ROOM + 20, 85));
                }
            }
            levels.add(Railway.obj("width", width, "height", height, "objects", objects));
        }
        return Railway.obj("levels", levels);
    }

    private static Map<String, Object> seat(int number, int x, int y) {
        return object("SEAT", x, y, Railway.obj("width", SEAT, "height", SEAT, "number", number));
    }

    private static Map<String, Object> object(String type, int x, int y, Map<String, Object> params) {
        return Railway.obj("wagonObjectType", type, "startX", x, "startY", y, "params", params);
    }
}
