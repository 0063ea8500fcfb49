/*
 * Holds a QR state and transaction ID, reported under the fixed type "p2p_qr_state_updated".
 */
package com.tormero.android.streams.dto;

public class AblyQRMessage implements AblyMessage {
    private String qrState;
    private String transactionId;

    public String getQrState() {
        return qrState;
    }

    public String getTransactionId() {
        return transactionId;
    }

    @Override
    public String getType() {
        return "p2p_qr_state_updated";
    }
}
