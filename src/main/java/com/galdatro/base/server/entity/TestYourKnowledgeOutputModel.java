/*
 * Holds one quiz answer for a result list. It is Serializable, so the answers can be passed
 * between screens in an Intent. Equality and hashing both depend on the question text alone.
 */
package com.galdatro.base.server.entity;

import java.io.Serializable;

/**
 * One answered quiz question: the question, the answer given and, for a wrong one, the correct
 * answer. Rows are equal by question, so each question is recorded once.
 */
public class TestYourKnowledgeOutputModel implements Serializable {
    private String question;
    private String givenAnswer;
    /**
     * Given and corrected answers are both plain strings, with no index or id linking them to an
     * option.
     */
    private String correctedAnswer;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getGivenAnswer() {
        return givenAnswer;
    }

    public void setGivenAnswer(String givenAnswer) {
        this.givenAnswer = givenAnswer;
    }

    public String getCorrectedAnswer() {
        return correctedAnswer;
    }

    public void setCorrectedAnswer(String correctedAnswer) {
        this.correctedAnswer = correctedAnswer;
    }

    @Override
    public boolean equals(Object obj) {
        // Answers never take part in the comparison, so a HashSet that already holds an entry for
        // a question keeps that first entry when another answer to the same question is added. A
        // null question equals nothing.
        return obj instanceof TestYourKnowledgeOutputModel && question != null && question.equals(((TestYourKnowledgeOutputModel) obj).question);
    }

    @Override
    public int hashCode() {
        // Matches equals: equal questions give equal hashes, and a null question hashes to 0.
        return question != null ? question.hashCode() : 0;
    }
}
