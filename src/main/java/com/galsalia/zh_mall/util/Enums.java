package com.galsalia.zh_mall.util;

public class Enums {

    /**
     * Travels as an int extra; 0 (no extra) is none of them.
     */
    public enum AfterSaleType {
        ONLY_REFUND(1), RETURN_OF_GOODS(2), ALL(3);

        private final int type;

        AfterSaleType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public enum AfterEdit {
        APPLICATION(1), MODIFY(2);

        private final int edit;

        AfterEdit(int edit) {
            this.edit = edit;
        }

        public int getEdit() {
            return edit;
        }
    }

    /**
     * The server's order status keys.
     */
    public enum OrderStatus {
        WAIT_LOGISTICS("WaitLogistics"), WAIT_CONFIRM("WaitConfirm"), WAIT_COMMENT("WaitComment"), COMPLETE("Complete");

        private final String status;

        OrderStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }
    }
}
