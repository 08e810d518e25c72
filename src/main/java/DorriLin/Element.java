package DorriLin;

import java.util.UUID;

/**
 * Something placed on a page at given coordinates, found again by its id.
 */
public abstract class Element {
    /**
     * Each element gets its own random id at creation, so two elements at equal coordinates still
     * differ.
     */
    private UUID id = UUID.randomUUID();
    private int x;
    private int y;

    public Element(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public UUID getId() { return id; }
}
