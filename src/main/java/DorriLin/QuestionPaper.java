/*
 * A paper's list of top-level questions. addQuestion refuses any question that would push their
 * combined max marks past the paper's stated total.
 */
package DorriLin;

import java.util.ArrayList;
import java.util.List;

public class QuestionPaper {
    private int id;
    private String title;
    private int maxTotalMarks;
    private List<Question> questions;
    private String imagePath;

    public QuestionPaper(int id, String title, int maxTotalMarks, String imagePath) {
        this.id = id;
        this.title = title;
        this.maxTotalMarks = maxTotalMarks;
        this.questions = new ArrayList<>();
        this.imagePath =imagePath;
    }

    public void addQuestion(Question q) {
        // Only top-level max marks are summed, since composites already include their parts. On a
        // 25-mark paper holding questions worth 10, 10 and 4, another 10-mark question would make
        // 34 and is refused.
        if (getTotalMarks() + q.getMaxMarks() > maxTotalMarks) {
            throw new IllegalArgumentException("Cannot add question: exceeds paper max marks (" + maxTotalMarks + ")");
        }
        questions.add(q);
    }

    public void removeQuestion(Question q) {
        questions.remove(q);
    }

    public List<Question> getQuestions() {
        return questions;
    }

    public int getTotalMarks() {
        return questions.stream().mapToInt(Question::getMaxMarks).sum();
    }

    /**
     * This is a depth-first search of the whole tree, so sub-questions at any depth count as part
     * of the paper.
     */
    public static boolean isPartOfPaper(List<Question> questions, Question target) {
        for (Question q : questions) {
            if (q.getId() == target.getId()) {
                return true;
            }
            if (isPartOfPaper(q.getSubQuestions(), target)) {
                return true;
            }
        }
        return false;
    }

    public int getId() { return id; }
    public String getTitle() { return title; }
    public int getMaxTotalMarks() { return maxTotalMarks; }
}
