package trade.route;

import java.util.ArrayList;

/** The route handlers of a CompositeRouteHandler, in the order they were added. */
public class HandlerList<T> extends ArrayList<T> {

    public void addHandler(T handler) {
        // Duplicates and nulls are kept as given. The list order is the order of the calls.
        add(handler);
    }
}
