/*
 * Holds one message as title, body text and message id strings, filled from MessageTable rows and
 * collected by the activity's message list.
 */
package com.garrenix;

import java.io.Serializable;

public class ContactListItems implements Serializable {
	/**
	 * Fixed version number for Java serialization of this class.
	 */
	private static final long serialVersionUID = 2794618548198139251L;

	String title;
	String message;
	String userMessageId;
	public String getUserMessageId() {
		return userMessageId;
	}
	public void setUserMessageId(String userMessageId) {
		this.userMessageId = userMessageId;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
}
