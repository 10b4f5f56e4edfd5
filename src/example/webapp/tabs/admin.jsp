<p id="content">The admin tab's page.</p>
