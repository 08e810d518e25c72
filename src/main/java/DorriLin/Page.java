/*
 * One numbered page of an answer sheet, holding the annotations placed on it in insertion order.
 */
package DorriLin;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Page {
    private int pageNumber;
    private String imagePath;
    private List<Element> elements;

    public Page(int pageNumber, String imagePath) {
        this.pageNumber = pageNumber;
        this.imagePath = imagePath;
        this.elements = new ArrayList<>();
    }

    public void addElement(Element e) {
        elements.add(e);
    }

    /**
     * Removes the first element with the given id and returns it, or returns null when none
     * matches.
     */
    public Element removeElement(UUID id) {
        Element e = elements.stream()
                .filter(el -> el.getId().equals(id))
                .findFirst()
                .orElse(null);
        if (e != null) {
            elements.remove(e);
        }
        return e;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    /**
     * Returns the live list, so callers such as removeMarks change the page directly.
     */
    public List<Element> getElements() {
        return elements;
    }
}
