/*
 * Mutable holder for payment request fields, all kept as strings, whose setters return the same
 * instance so that a request can be built in one chained expression. Nothing checks or converts
 * the values; each field is null until it is set.
 */
package com.zenvaza.qiren.bean;

public class PayBean {
    /**
     * Field names use underscores and match the getter and setter suffixes exactly.
     */
    String game_area;
    String game_level;
    String game_orderno;
    String nonce;
    String notify_url;
    String open_id;
    String subject;
    String timestamp;
    /**
     * A string, so any number format or unit is left to whoever fills and reads it.
     */
    String total_fee;

    public String getGame_area() {
        return game_area;
    }

    public String getGame_level() {
        return game_level;
    }

    public String getGame_orderno() {
        return game_orderno;
    }

    public String getNonce() {
        return nonce;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public String getOpen_id() {
        return open_id;
    }

    public String getSubject() {
        return subject;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    /**
     * Each setter overwrites without checks and returns this, as in new
     * PayBean().setSubject(s).setTotal_fee(f).
     */
    public PayBean setGame_area(String game_area) {
        this.game_area = game_area;
        return this;
    }

    public PayBean setGame_level(String game_level) {
        this.game_level = game_level;
        return this;
    }

    public PayBean setGame_orderno(String game_orderno) {
        this.game_orderno = game_orderno;
        return this;
    }

    public PayBean setNonce(String nonce) {
        this.nonce = nonce;
        return this;
    }

    public PayBean setNotify_url(String notify_url) {
        this.notify_url = notify_url;
        return this;
    }

    public PayBean setOpen_id(String open_id) {
        this.open_id = open_id;
        return this;
    }

    public PayBean setSubject(String subject) {
        this.subject = subject;
        return this;
    }

    public PayBean setTimestamp(String timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public PayBean setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
        return this;
    }
}
