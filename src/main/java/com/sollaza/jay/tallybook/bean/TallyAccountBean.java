/*
 * The outer class holds no state and only scopes ListBean, the immutable row that
 * TallyAccountAdapter binds.
 */
package com.sollaza.jay.tallybook.bean;

/**
 * Rows of the account screen.
 */
public class TallyAccountBean {

    /**
     * One card's month: its type, income and expense as text.
     */
    public static class ListBean {
        private String type;
        private String income;
        private String expense;

        /**
         * Amounts arrive as already formatted text, and the adapter sets them on TextViews
         * unchanged.
         */
        public ListBean(String type, String income, String expense) {
            this.type = type;
            this.income = income;
            this.expense = expense;
        }

        public String getType() {
            return type;
        }

        public String getIncome() {
            return income;
        }

        public String getExpense() {
            return expense;
        }
    }
}
