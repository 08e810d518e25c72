/*
 * Tick annotation at an x, y page position, with no state of its own.
 */
package DorriLin;

class TickElement extends Element {
    public TickElement(int x, int y) { super(x, y); }
}
