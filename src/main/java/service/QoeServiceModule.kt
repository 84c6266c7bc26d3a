package service

/** The QoE service module under the name the QoE reporters use. */
typealias QoeServiceModule = app.modules.QoeServiceModule
