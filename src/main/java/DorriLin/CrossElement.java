/*
 * Cross annotation at an x, y page position, with no state of its own.
 */
package DorriLin;

class CrossElement extends Element {
    public CrossElement(int x, int y) { super(x, y); }
}
