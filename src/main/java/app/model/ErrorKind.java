package app.model;

/**
 * The kind of an error shown in the error dialog. The error dialog switches on the ordinal: 0
 * plays the current channel again, 1 and 3 reload, 2 closes the app, 4 switches to the current
 * channel again with a new ticket.
 */
public enum ErrorKind {
    PlaybackError,
    Content,
    NoInternet,
    Unknown,
    Ticket
}
