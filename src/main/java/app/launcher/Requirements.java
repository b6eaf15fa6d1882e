package app.launcher;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

/** What the user still has to do for a card to work (enter a location, grant a permission), with the cards that wait for it. */
public final class Requirements {
    public final EnumMap<Requirement, List<Object>> waiting = new EnumMap<>(Requirement.class);

    public final void register(Requirement requirement, Object card) {
        List<Object> cards = waiting.get(requirement);
        if (cards == null) {
            cards = new ArrayList<>();
            waiting.put(requirement, cards);
        }
        if (!cards.contains(card)) {
            cards.add(card);
        }
    }

    public final void unregister(Requirement requirement, Object card) {
        List<Object> cards = waiting.get(requirement);
        if (cards != null) {
            cards.remove(card);
            if (cards.isEmpty()) {
                waiting.remove(requirement);
            }
        }
    }

    public final boolean isPending(Requirement requirement) {
        return waiting.containsKey(requirement);
    }
}
