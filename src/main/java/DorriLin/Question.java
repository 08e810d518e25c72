/*
 * Models a question tree. A leaf has its own max marks, while a composite derives its max from its
 * sub-questions, capped when only some of them may be attempted. Each question gets a random UUID
 * at creation, and the marks map and the paper searches use it to identify the question.
 */
package DorriLin;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Question {
    private UUID id = UUID.randomUUID();
    private String text;
    private int maxMarks;
    private List<Question> subQuestions;
    private int maxQuestionsAllowed; // 0 = normal, >0 = choice-based

    public Question(String text, int maxMarks) {
        this.text = text;
        this.maxMarks = maxMarks;
        this.subQuestions = new ArrayList<>();
        this.maxQuestionsAllowed = 0;
    }

    // Composite question; max marks are derived from the sub-questions
    public Question(String text, List<Question> subQuestions, Integer maxQuestionsAllowed) {
        this.text = text;
        // A null list is made empty here so that the check below rejects it with a clear message.
        this.subQuestions = subQuestions != null ? subQuestions : new ArrayList<>();
        this.maxQuestionsAllowed = maxQuestionsAllowed != null ? maxQuestionsAllowed : 0;

        if (this.subQuestions.isEmpty()) {
            throw new IllegalArgumentException("Composite question must have sub-questions");
        }

        int totalSubMarks = 0;
        for (Question q : subQuestions) {
            totalSubMarks += q.getMaxMarks();
        }

        // For example, three 2-mark parts with a limit of 2 give a total of 6 and a cap of 4, so
        // max marks is 4.
        if (this.maxQuestionsAllowed > 0) {
            this.maxMarks = Math.min(totalSubMarks, calculateChoiceCap());
        } else {
            this.maxMarks = totalSubMarks;
        }
    }

    /**
     * Adds up the largest maxQuestionsAllowed max marks, sorted from highest to lowest.
     */
    private int calculateChoiceCap() {
        return subQuestions.stream()
                .map(Question::getMaxMarks)
                .sorted((a, b) -> b - a)
                .limit(maxQuestionsAllowed)
                .mapToInt(Integer::intValue)
                .sum();
    }

    public UUID getId() { return id; }
    public String getText() { return text; }
    public int getMaxMarks() { return maxMarks; }
    public List<Question> getSubQuestions() { return subQuestions; }
    public int getMaxQuestionsAllowed() { return maxQuestionsAllowed; }
    /**
     * A leaf is never choice-based, whatever its limit.
     */
    public boolean isChoiceBased() { return !subQuestions.isEmpty() && maxQuestionsAllowed > 0; }
}
