/*
 * Page annotation that records the question it scores, the marks it added and the dotted question
 * number fixed when it was placed.
 */
package DorriLin;

class MarkElement extends Element {
    private Question question;
    private int marks;
    private String qNumber;

    public MarkElement(int x, int y, Question question, String qNumber,int marks) {
        super(x, y);
        this.question = question;
        this.marks = marks;
        this.qNumber = qNumber;
    }

    public Question getQuestion() { return question; }
    public int getMarks() { return marks; }

    public String getqNumber() {
        return qNumber;
    }
}
