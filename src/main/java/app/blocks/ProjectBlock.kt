package app.blocks

/** A block of a project's list; ChatLambda's tag 2 keys each block by itself. */
class ProjectBlock
