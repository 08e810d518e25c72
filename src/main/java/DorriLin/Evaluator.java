/*
 * Records and withdraws an evaluator's marks on an answer sheet, keeping the sheet's marks map and
 * the mark elements on its pages in step. assignMarks adds to a leaf question's running total and
 * places a MarkElement at the given position. removeMarks finds that element by id, subtracts its
 * marks and takes it off the page.
 */
package DorriLin;

import java.util.UUID;

public class Evaluator {
    private UUID id = UUID.randomUUID();
    private String name;

    public Evaluator(String name) {
        this.name = name;
    }

    public void assignMarks(AnswerSheet sheet, Question question, int marks, int pageNumber, int x, int y) {
        if (!QuestionPaper.isPartOfPaper(sheet.getQuestionPaper().getQuestions(), question)) {
            throw new IllegalArgumentException("This question is not part of the given question paper!");
        }
        if (!question.getSubQuestions().isEmpty()) {
            throw new IllegalArgumentException("Marks should only be assigned to leaf questions!");
        }
        if (marks > question.getMaxMarks()) {
            throw new IllegalArgumentException("Marks cannot exceed question max marks (" + question.getMaxMarks() + ")");
        }

        // Marks accumulate per question across calls. With a max of 10, awarding 9 and then 1
        // gives 10, and a further 1 would throw.
        int alreadyAssigned = sheet.getObtainedMarks().getOrDefault(question.getId(), 0);
        int total = alreadyAssigned + marks;
        if (total > question.getMaxMarks()) {
            throw new IllegalArgumentException("Total marks for this question cannot exceed max marks (" + question.getMaxMarks() + ")");
        }

        // The page is looked up before the total is stored, so an invalid page number leaves the
        // marks unchanged.
        Page page = sheet.getPage(pageNumber);
        sheet.getObtainedMarks().put(question.getId(), total);

        // The dotted number is worked out now and stored on the element, so later changes to the
        // paper do not alter it.
        MarkElement mark = new MarkElement(x, y, question, sheet.getQuestionNumber(question), marks);
        page.addElement(mark);
    }

    public void removeMarks(AnswerSheet sheet, UUID elementId, int pageNumber) {
        Page page = sheet.getPage(pageNumber);
        MarkElement toRemove = null;

        for (Element el : page.getElements()) {
            if (el.getId().equals(elementId) && el instanceof MarkElement) {
                toRemove = (MarkElement) el;

                int existing = sheet.getObtainedMarks().getOrDefault(toRemove.getQuestion().getId(), 0);
                int updated = existing - toRemove.getMarks();

                // Dropping the entry at zero or below lets the leaf fall back to the default of 0.
                if (updated <= 0) {
                    sheet.getObtainedMarks().remove(toRemove.getQuestion().getId());
                } else {
                    sheet.getObtainedMarks().put(toRemove.getQuestion().getId(), updated);
                }
                break;
            }
        }
        // Removal happens after the loop so the list is not changed while it is being iterated. An
        // id that matches nothing changes neither the map nor the page.
        if (toRemove != null) {
            page.getElements().remove(toRemove);
        }
    }
}
