package org.prilarex.comm.request;

/**
 * What a successful response body does: REPLACE returns it, MERGE merges it into the request
 * model. IGNORE_ variants also succeed with no body; UN- variants always drop the body.
 */
public enum EVModelOperation {
	REPLACE,
	MERGE,
	IGNORE_REPLACE,
	IGNORE_MERGE,
	UNREPLACE,
	UNMERGE
}
